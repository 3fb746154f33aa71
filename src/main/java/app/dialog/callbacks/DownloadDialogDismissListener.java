/*
 * Click listener that closes the download bottom dialog with dismissAllowingStateLoss, which does
 * not throw even after the fragment's state has been saved.
 */
package app.dialog.callbacks;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.dialog.DownloadBottomDialog;

public final class DownloadDialogDismissListener implements View.OnClickListener {
    public final DownloadBottomDialog dialog;

    public DownloadDialogDismissListener(DownloadBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
