/*
 * Builds a modal dialog that shows the dialog_uploading layout and cannot be closed by the user.
 * onCreateDialog inflates the layout into contentView and wraps it in an AlertDialog styled
 * JbzdDialog. Cancelling is turned off on both the builder and the created dialog, and outside
 * touches are ignored, so only code can dismiss it.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solrifen.media.xgysnewone.R;

public final class UploadingDialog extends DialogFragment {

    public View contentView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ProgressBar progressBar;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_uploading, (ViewGroup) null);
        this.contentView = inflate;
        if (inflate != null) {
            progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
        }

        Dialog create = new AlertDialog.Builder(requireContext(), R.style.JbzdDialog)
                .setCancelable(false)
                .setView(contentView)
                .create();
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        // The shared listener returns true for key code 4, so the back key is consumed even if
        // cancelable is later switched back on.
        create.setOnKeyListener(BackKeyListener.INSTANCE);
        return create;
    }
}
