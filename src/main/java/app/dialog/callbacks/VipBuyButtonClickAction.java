/*
 * Submits the VIP purchase from its button by running the dialog's onSubmit callback, then closing
 * the dialog.
 */
package app.dialog.callbacks;

import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipBuyButtonClickAction extends Lambda<Unit> implements Function1<GradientRoundCornerButton, Unit> {
    public final MovieBuyVipDialog dialog;

    public VipBuyButtonClickAction(MovieBuyVipDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(GradientRoundCornerButton gradientRoundCornerButton) {
        MovieBuyVipDialog vipDialog = this.dialog;
        // onSubmit runs first, while the dialog is still showing. If it throws, the dismiss below
        // never runs and the dialog stays open.
        vipDialog.onSubmit.invoke();
        vipDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
