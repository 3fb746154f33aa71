/*
 * Creates the menu AlertDialog around the MenuDialog's content view, wires up its three tappable
 * views and turns off the window dim.
 */
package app.dialog.callbacks;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.dialog.MenuDialog;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.MenuItemClick;

public final class MenuDialogCreateAction extends Lambda<AlertDialog> implements Function0<AlertDialog> {
    public final MenuDialog dialog;

    public MenuDialogCreateAction(MenuDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final AlertDialog invoke() {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.requireContext(), R.style.BaseAlertDialog);
        builder.setView(dialog.getContentView());
        AlertDialog alertDialog = builder.create();

        // Each view gets its own MenuItemClick, told apart by its first argument: 0 for the QR
        // code entry, 1 for scan and 2 for close. Each id must exist in the content layout, or
        // findViewById returns null.
        AppUtils.throttleClick(dialog.getContentView().findViewById(R.id.tv_qrcode), 0L, new MenuItemClick(0, dialog), 1);
        AppUtils.throttleClick(dialog.getContentView().findViewById(R.id.tv_scan), 0L, new MenuItemClick(1, dialog), 1);
        AppUtils.throttleClick(dialog.getContentView().findViewById(R.id.iv_close), 0L, new MenuItemClick(2, dialog), 1);

        Window dialogWindow = alertDialog.getWindow();
        // getWindow can return null, hence the checks. A dim amount of 0 leaves the screen behind
        // the dialog undarkened.
        if (dialogWindow != null) {
            dialogWindow.setDimAmount(0.0F);
        }

        WindowManager.LayoutParams lp = dialogWindow != null ? dialogWindow.getAttributes() : null;
        if (lp != null) {
            lp.windowAnimations = R.style.AlertDialogAnimation;
        }

        return alertDialog;
    }
}
