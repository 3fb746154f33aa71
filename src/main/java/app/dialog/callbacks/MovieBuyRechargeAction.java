/*
 * Sends the user from the movie purchase dialog to the recharge screen. It closes the dialog, then
 * starts RechargeActivity with the dialog's context.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyDialog;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieBuyRechargeAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final MovieBuyDialog dialog;

    public MovieBuyRechargeAction(MovieBuyDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(TextView textView) {
        dialog.dismissAllowingStateLoss();
        // requireContext throws IllegalStateException when the dialog is detached from its host,
        // so this line depends on the dialog still being attached after the dismiss call above.
        Context context = this.dialog.requireContext();
        RechargeActivity.start(context);
        return Unit.INSTANCE;
    }
}
