/*
 * Shows the details of a withdrawal for a last check, placing each constructor string as given
 * into dialog_sure_cash. Confirm goes to SureCashDismissAction, built with this dialog. Cancel
 * goes to an inline handler that only dismisses, and both pass through AppUtils.throttleClick. No
 * formatting is applied here, so amounts and account numbers must arrive already formatted.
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

import app.dialog.callbacks.SureCashDismissAction;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirms a withdrawal: the amount, what arrives, and the bank account; confirm closes the
 * dialog and runs onConfirm, cancel only closes it.
 */
public final class SureCashDialog extends DialogFragment {
    public final String num;
    public final String receive;
    public final String accountName;
    public final String bankName;
    public final String accountNumber;
    public final Function0<Unit> onConfirm;

    public SureCashDialog(String num, String receive, String accountName, String bankName, String accountNumber,
                          Function0<Unit> onConfirm) {
        this.num = num;
        this.receive = receive;
        this.accountName = accountName;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.onConfirm = onConfirm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sure_cash, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                .setView(contentView)
                .create();
        ((TextView) contentView.findViewById(R.id.tv_payNum)).setText(num);
        ((TextView) contentView.findViewById(R.id.tv_receive)).setText(receive);
        ((TextView) contentView.findViewById(R.id.tv_accountName)).setText(accountName);
        ((TextView) contentView.findViewById(R.id.tv_bankName)).setText(bankName);
        ((TextView) contentView.findViewById(R.id.tv_accountNumber)).setText(accountNumber);
        AppUtils.throttleClick((TextView) contentView.findViewById(R.id.tv_confirm), 0L, new SureCashDismissAction(this), 1);
        // Cancel stays local and does not touch onConfirm.
        AppUtils.throttleClick((TextView) contentView.findViewById(R.id.tv_cancel), 0L, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                // Dismisses allowing state loss, so a tap after the host has saved its state does
                // not throw.
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        Window window = dialog.getWindow();
        // Applies the shared 60% dim and the dialog animation style only when a window exists.
        if (window != null) {
            window.setDimAmount(0.6f);
            window.getAttributes().windowAnimations = R.style.DialogWindowAnimation;
        }
        return dialog;
    }
}
