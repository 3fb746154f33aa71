package com.solrifen.media.xgysnewone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): runs the API stand-in server on the manifest's LINK address,
 * starts the launcher activity as Robolectric does, lets it run, prints the screen and follows the
 * app into each activity it opens. Not matched by surefire's default includes; run with
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dscreenshot=/abs/file.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // a device has an id; Robolectric's has none until one is set
            Settings.System.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "launch-device");
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Activity activity = null;
            // At most four hops, so screens that keep starting each other cannot loop forever; the
            // loop also ends when a screen starts nothing.
            for (int hop = 0; intent != null && hop < 4; hop++) {
                System.out.println("== " + intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup() drives the activity from create through resume and makes it visible, as
                // a real launch would.
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                runFor(activity, 6000);
                dump(activity.getWindow().getDecorView(), 0, activity.getResources());
                // This pops only the oldest start the activity made; any later starts from the
                // same screen are not followed.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            String shot = System.getProperty("screenshot");
            if (shot != null && activity != null) {
                View root = activity.getWindow().getDecorView();
                // This captures the last screen reached. createBitmap throws if the decor view has
                // a width or height of 0.
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                try (FileOutputStream out = new FileOutputStream(new File(shot))) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot -> " + shot);
            }
        } finally {
            // The server is stopped in finally so it goes down even when a screen throws.
            server.stop();
        }
    }

    /** Lets the main looper and its clock run, with the stand-in answering on its own threads, for a while. */
    private static void runFor(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The wait ends early once the activity finishes, since nothing more will happen on its
        // screen.
        while (System.currentTimeMillis() < end && !activity.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each step moves the looper clock 50 ms and also sleeps 50 ms of real time, so the
            // server's threads can answer in between.
            Thread.sleep(50);
        }
    }

    private static void dump(View v, int depth, Resources res) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String name;
            // An id with no resource entry, such as a generated one, prints as "?".
            try { name = res.getResourceEntryName(v.getId()); } catch (Resources.NotFoundException e) { name = "?"; }
            sb.append(" #").append(name);
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res);
        }
    }
}
