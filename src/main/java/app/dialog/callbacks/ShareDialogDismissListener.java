/*
 * Plain click listener that dismisses the share bottom dialog, allowing state loss, whichever view
 * was clicked.
 */
package app.dialog.callbacks;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.dialog.ShareBottomDialog;

public final class ShareDialogDismissListener implements View.OnClickListener {
    public final ShareBottomDialog dialog;

    public ShareDialogDismissListener(ShareBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
