package com.solrifen.media.xgysnewone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.net.ApiUrlConfig;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the API stand-in server runs for each test on the manifest's LINK
 * address, the device has an id, and the main looper runs while the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;
    protected Context context;

    @Before
    public void startStandIn() throws Exception {
        server = StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        ApiUrlConfig.cachedBaseUrl = "";
        // screens of an earlier test stay subscribed to the process-wide bus: start with a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The id must be in place before any screen reads it.
        useDevice("test-device");
    }

    @After
    public void stopStandIn() {
        // The server is stopped after every test so the next test's start can take the same
        // address again.
        server.stop();
    }

    /** The device id the app sends (a guest login makes or finds this device's account). */
    protected void useDevice(String deviceId) {
        // A later call replaces the id, so a test can switch devices partway through.
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** Signs the app in as the stand-in's user id, as the splash does (token and user info kept). */
    protected JSONObject signIn(String userId) {
        JSONObject user = server.state.userById(userId);
        // The token and user go through their JSON text, so the app holds its own beans. Later
        // edits to the server's objects do not reach the app.
        MyApp.setToken(JSON.parseObject(server.state.newToken(user).toJSONString(), TokenBean.class));
        MyApp.setUserInfo(JSON.parseObject(user.toJSONString(), UserInfoBean.class));
        return user;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(context, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work that create through resume posted to the main looper.
        idle();
        return activity;
    }

    /** Runs the main looper (and its clock) in 50 ms steps until the condition holds; false on timeout. */
    protected static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before the timeout. A condition that already holds returns true
        // even with a timeout of 0.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The looper clock moves 50 ms per step while only about 20 ms of real time passes, so
            // delays inside the app elapse faster than the wall-clock timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        return true;
    }

    /**
     * Waits until the list has asked for its next page and heard there is none: a reload started
     * while that request runs would take its late answer for page 1.
     */
    protected static boolean settled(BaseListFragment<?> list) {
        // The 15 s limit is wall-clock time.
        return runUntil(() -> list.getAdapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End, 15_000);
    }

    protected static void runFor(long millis) {
        // The condition never holds, so this always runs the full time. The false result is
        // dropped.
        runUntil(() -> false, millis);
    }

    protected static void idle() {
        // Runs only the tasks due now; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view (depth first) whose text contains the text, or null. */
    protected static TextView findText(View root, String text) {
        // Hidden views never match, and neither do their children. The match uses contains, so
        // part of a text is enough.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits until the activity shows the text; false on timeout. */
    protected static boolean waitForText(Activity activity, String text, long timeoutMillis) {
        return runUntil(() -> shows(activity, text), timeoutMillis);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drops the starts the screens made on their own. */
    protected static void drainStarted(Activity activity) {
        // Each call pops one start. Once the queue is empty, the next nextStarted sees only starts
        // made after this point.
        while (nextStarted(activity) != null) {
            // drop what the screens started on their own
        }
    }

    /** Counts the EventSubscription posts (the subscription lists reload on them). */
    public static final class Subscriptions {
        public int count;

        @Subscribe
        public void on(EventSubscription event) {
            count++;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag stays set, so later sleeps in runUntil return at once and the
            // loop keeps polling without waiting.
            Thread.currentThread().interrupt();
        }
    }
}
