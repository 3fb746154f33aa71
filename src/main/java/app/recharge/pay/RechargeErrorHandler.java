/*
 * Error callback for a recharge request that only hides the fragment's loading indicator. The
 * exception is checked for null but otherwise ignored.
 */
package app.recharge.pay;

import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class RechargeErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final RechargeFragment $this_run;

    public RechargeErrorHandler(RechargeFragment rechargeFragment) {
        super(1);
        this.$this_run = rechargeFragment;
    }

    @Override
    public Unit invoke(Exception exc) {
        // A null exception throws here, before loading is hidden.
        Intrinsics.checkNotNullParameter(exc, "it");
        this.$this_run.hideLoading();
        return Unit.INSTANCE;
    }
}
