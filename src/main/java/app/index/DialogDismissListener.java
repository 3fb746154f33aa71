/*
 * Drives IndexActivity's sequence of home ads. Each time an ad dialog is dismissed, it advances
 * currentAdPosition and, 300 ms later, shows that entry of MyApp's home_ads. After the last ad it
 * schedules the notice dialog, but only if the system bean has a notice. The position and adCount
 * live on the activity and are shared across dismissals.
 */
package app.index;

import android.content.DialogInterface;
import android.os.Handler;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final IndexActivity activity;

    public DialogDismissListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        IndexActivity indexActivity = this.activity;
        int position = indexActivity.currentAdPosition;
        // With adCount 3: dismissing ad 0 moves to 1 and shows home_ads[1], while dismissing ad 2
        // reaches the last index and falls through to the notice.
        if (position != indexActivity.adCount - 1) {
            int nextPosition = position + 1;
            indexActivity.currentAdPosition = nextPosition;
            // Show the next home ad after a short delay
            indexActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // This Handler is created inside runOnUiThread, so it binds to the main looper
                    // and showAdBanner runs on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            IndexActivity indexActivity2 = DialogDismissListener.this.activity;
                            // currentAdPosition is read when the delay fires, not when it was
                            // scheduled, and must be a valid index into home_ads.
                            Object obj = MyApp.getSystemBean().home_ads.get(indexActivity2.currentAdPosition);
                            Intrinsics.checkNotNullExpressionValue(obj, "MyApp.systemBean.home_ads.get(currentAdPosition)");
                            indexActivity2.showAdBanner((AdBean) obj);
                        }
                    }, 300);
                }
            });
            return;
        }
        // All ads shown: show the notice if there is one
        Objects.requireNonNull(indexActivity);
        if (MyApp.getSystemBean().notice != null) {
            indexActivity.runOnUiThread(new NoticeRunnable(indexActivity));
        }
    }
}
