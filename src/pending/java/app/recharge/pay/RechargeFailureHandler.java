package app.recharge.pay;

import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Failure callback that only hides loading. The exception is required to be non-null but is not
 * otherwise used.
 */
public final class RechargeFailureHandler extends j implements l<Exception, n> {
    public final RechargeFragment $this_run;

    public RechargeFailureHandler(RechargeFragment rechargeFragment) {
        super(1);
        this.$this_run = rechargeFragment;
    }

    @Override
    public n invoke(Exception exc) {
        i.e(exc, "it");
        this.$this_run.hideLoading();
        return n.a;
    }
}
