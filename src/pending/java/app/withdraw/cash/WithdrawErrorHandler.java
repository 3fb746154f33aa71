package app.withdraw.cash;

import com.solrifen.media.xgysnewone.ui.withdraw.WithDrawViewModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Withdrawal error callback. It only hides the progress state.
 */
public final class WithdrawErrorHandler extends j implements l<Exception, n> {
    public final WithDrawViewModel this$0;

    public WithdrawErrorHandler(WithDrawViewModel withDrawViewModel) {
        super(1);
        this.this$0 = withDrawViewModel;
    }

    @Override
    public n invoke(Exception exc) {
        i.e(exc, "it");
        e.d.a.a.a.O(false, null, false, 6, this.this$0.getProgressState());
        return n.a;
    }
}
