/*
 * Shows a notice text in a dialog built from dialog_notice, with the URLs in that text made
 * tappable. Link taps go to NoticeDialogLinkAction and the confirm button goes to
 * NoticeDialogDismissAction; both are built with this dialog.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solrifen.media.xgysnewone.R;

import app.dialog.callbacks.NoticeDialogDismissAction;
import app.dialog.callbacks.NoticeDialogLinkAction;
import app.util.AppUtils;
import io.github.armcha.autolink.AutoLinkTextView;
import io.github.armcha.autolink.Mode;

/**
 * The system notice: its text, with links that open through UrlRouter, and a button that closes it.
 */
public final class NoticeDialog extends DialogFragment {
    public final String content;

    public NoticeDialog(String content) {
        this.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_notice, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                .setView(contentView)
                .create();
        AutoLinkTextView text = contentView.findViewById(R.id.tv_content);
        // Only the URL mode is added, and the link handler is registered before the content is
        // set.
        text.addAutoLinkMode(Mode.MODE_URL);
        text.onAutoLinkClick(new NoticeDialogLinkAction(this));
        text.setText(content);
        AppUtils.throttleClick((TextView) contentView.findViewById(R.id.tv_confirm), 0L, new NoticeDialogDismissAction(this), 1);
        Window window = dialog.getWindow();
        if (window != null) {
            // Uses the same 60% dim and animation as the other dialogs in this package; both are
            // skipped when there is no window.
            window.setDimAmount(0.6f);
            window.getAttributes().windowAnimations = R.style.DialogWindowAnimation;
        }
        return dialog;
    }
}
