/*
 * Failure callback for the recharge screen that hides the fragment's loading indicator and does
 * nothing else with the exception.
 */
package app.recharge.pay;

import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class RechargeFailureHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final RechargeFragment $this_run;

    public RechargeFailureHandler(RechargeFragment rechargeFragment) {
        super(1);
        this.$this_run = rechargeFragment;
    }

    @Override
    public Unit invoke(Exception exc) {
        // Passing null throws here, and in that case the loading indicator is left showing.
        Intrinsics.checkNotNullParameter(exc, "it");
        this.$this_run.hideLoading();
        return Unit.INSTANCE;
    }
}
