/*
 * Builds the AlertDialog that MovieBuyVipDialog shows when it is invoked as a Kotlin Function0.
 * The dialog's content view goes into a builder styled TransparentAlertDialog, and the header gets
 * tipText. The benefits button and footer image get click actions bound to the same
 * MovieBuyVipDialog. Last, the background dim is cleared and a window animation is set.
 */
package app.dialog.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import app.helper.DialogUtils;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.solrifen.media.xgysnewone.R;

public final class BuyVipDialogCreator extends Lambda<AlertDialog> implements Function0<AlertDialog> {
    /**
     * Owner that supplies the context, the delegate-held views and the tip text; both click
     * actions are built around it too.
     */
    public final MovieBuyVipDialog vipDialog;

    @Override
    public AlertDialog invoke() {
        MovieBuyVipDialog movieBuyVipDialog = this.vipDialog;
        int defaultFlag = MovieBuyVipDialog.DEFAULT_FLAG;
        Dialog dialog = DialogUtils.createDialog(new AlertDialog.Builder(movieBuyVipDialog.requireContext(), R.style.TransparentAlertDialog), (View) movieBuyVipDialog.contentView$delegate.getValue(), "AlertDialog.Builder(requ…ew)\n            .create()");
        ((TextView) movieBuyVipDialog.headerView$delegate.getValue()).setText(movieBuyVipDialog.tipText);
        GradientRoundCornerButton gradientRoundCornerButton = (GradientRoundCornerButton) movieBuyVipDialog.benefitsView$delegate.getValue();
        // AppUtils.setOnSingleClick attaches VipBuyButtonClickAction to the benefits button and
        // MovieBuyVipDismissAction to the footer image, each wrapping the same owner.
        AppUtils.setOnSingleClick(gradientRoundCornerButton, 0L, new VipBuyButtonClickAction(movieBuyVipDialog), 1);
        ImageView imageView = (ImageView) movieBuyVipDialog.footerView$delegate.getValue();
        AppUtils.setOnSingleClick(imageView, 0L, new MovieBuyVipDismissAction(movieBuyVipDialog), 1);
        Window window = dialog.getWindow();
        // getWindow may return null, so the dim and the animation are each applied only when a
        // window exists; a dim of 0 leaves the screen behind undimmed.
        if (window != null) {
            window.setDimAmount(0.0f);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogWindowAnimation;
        }
        // createDialog returns a plain Dialog, so it is cast back to the AlertDialog type this
        // function promises.
        return (AlertDialog) dialog;
    }

    public BuyVipDialogCreator(MovieBuyVipDialog movieBuyVipDialog) {
        // super(0) gives the Kotlin Lambda base the zero-argument arity of Function0.
        super(0);
        this.vipDialog = movieBuyVipDialog;
    }
}
