/*
 * Runnable that closes the fragment's spinner popup only if it is still showing, so running it
 * after the popup has closed has no effect.
 */
package app.movie.detail;

import android.widget.PopupWindow;

import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;

public final class PopupDismissTask implements Runnable {
    public final MovieDescFragment this$0;

    public PopupDismissTask(MovieDescFragment movieDescFragment) {
        this.this$0 = movieDescFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupWindow popupWindow = this.this$0.spinnerPopup;
        if (popupWindow.isShowing()) {
            PopupWindow popupWindow2 = this.this$0.spinnerPopup;
            popupWindow2.dismiss();
        }
    }
}
