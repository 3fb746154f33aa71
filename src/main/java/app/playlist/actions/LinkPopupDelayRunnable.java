package app.playlist.actions;

import android.widget.PopupWindow;

import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;

/**
 * Closes the line-switch popup 1.5 s after it was shown, if it is still open.
 */
public final class LinkPopupDelayRunnable implements Runnable {
    public final PlayListFragment fragment;

    public LinkPopupDelayRunnable(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The field is read when this runs, not when it was posted, so whatever popup is current
        // then is closed. A popup already closed by a line pick is left alone.
        PopupWindow popup = fragment.linkPopup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
