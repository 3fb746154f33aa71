/*
 * Builds the update prompt from dialog_update using the version, the force flag and the
 * description given at construction. Four buttons go through AppUtils.throttleClick. The
 * credential button goes to UpdateDialogShowIdcardAction, confirm and later go to
 * UpdateDialogClick with codes 0 and 1, and the browser button goes to an inline handler that
 * calls onBrowser. forceUpdate only hides the later button, while setCancelable(false) blocks back
 * press and outside taps in every case.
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
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import app.dialog.callbacks.UpdateDialogLinkAction;
import app.dialog.callbacks.UpdateDialogShowIdcardAction;
import app.util.AppUtils;
import io.github.armcha.autolink.AutoLinkTextView;
import io.github.armcha.autolink.Mode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.UpdateDialogClick;

/**
 * New-version dialog: the version and its description (links in it open through UrlRouter), a
 * button to save the account credential first, "update now" (onConfirm), "download in the
 * browser" (onBrowser) and, unless the update is forced, "later" (onCancel). It closes only
 * through one of its buttons.
 */
public final class UpdateDialog extends DialogFragment {
    public final String version;
    public final boolean forceUpdate;
    public final String description;
    public final Function0<Unit> onBrowser;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public UpdateDialog(String version, boolean forceUpdate, String description, Function0<Unit> onBrowser,
                        Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        this.version = version;
        this.forceUpdate = forceUpdate;
        this.description = description;
        this.onBrowser = onBrowser;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_update, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                .setView(contentView)
                .create();
        ((TextView) contentView.findViewById(R.id.tv_version)).setText("发现新版本 V" + (version == null ? "" : version));
        AutoLinkTextView content = contentView.findViewById(R.id.tv_content);
        content.addAutoLinkMode(Mode.MODE_URL);
        content.onAutoLinkClick(new UpdateDialogLinkAction(this));
        content.setText(description);
        GradientRoundCornerButton idcardButton = contentView.findViewById(R.id.btn_idcard);
        AppUtils.throttleClick(idcardButton, 0L, new UpdateDialogShowIdcardAction(this), 1);
        // Confirm and later share one handler class and are told apart by its first argument, 0
        // here and 1 for later.
        AppUtils.throttleClick((TextView) contentView.findViewById(R.id.tv_confirm), 0L, new UpdateDialogClick(0, this), 1);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        // A forced update hides later, but the click handler is still attached to it.
        cancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        AppUtils.throttleClick(cancel, 0L, new UpdateDialogClick(1, this), 1);
        AppUtils.throttleClick((TextView) contentView.findViewById(R.id.tv_browser), 0L, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                // This handler calls onBrowser without dismissing, so the prompt stays up after
                // the tap.
                onBrowser.invoke();
                return Unit.INSTANCE;
            }
        }, 1);
        // Set on the fragment, so back press and outside taps never close the dialog.
        setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.6f);
            window.getAttributes().windowAnimations = R.style.DialogWindowAnimation;
        }
        return dialog;
    }
}
