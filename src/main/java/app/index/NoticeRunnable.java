/*
 * Shows the system notice as a NoticeDialog on IndexActivity 200 ms after running, reading the
 * notice content from MyApp's system bean at that moment.
 */
package app.index;

import android.os.Handler;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.ui.dialog.NoticeDialog;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeRunnable implements Runnable {
    public final IndexActivity activity;

    public NoticeRunnable(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override
    public final void run() {
        // new Handler() binds to the running thread's looper; DialogDismissListener runs this via
        // runOnUiThread, so the dialog is shown on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // notice must still be non-null when the delay ends; a null content throws
                // NullPointerException at this check.
                String str = MyApp.getSystemBean().notice.content;
                Intrinsics.checkNotNullExpressionValue(str, "MyApp.systemBean.notice.content");
                new NoticeDialog(str).show(NoticeRunnable.this.activity.getSupportFragmentManager(), "noticeDialog");
            }
        }, 200);
    }
}
