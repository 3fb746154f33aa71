/*
 * Error callback for the withdrawal request that turns off the view model's loading state. The
 * exception is not inspected beyond a null check.
 */
package app.withdraw.cash;

import com.solrifen.media.xgysnewone.ui.withdraw.WithDrawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class WithdrawErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final WithDrawViewModel this$0;

    public WithdrawErrorHandler(WithDrawViewModel withDrawViewModel) {
        super(1);
        this.this$0 = withDrawViewModel;
    }

    @Override
    public Unit invoke(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        // The false flag here pairs with the true that WithdrawRequestAction posts before sending
        // the request.
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.this$0.getProgressState());
        return Unit.INSTANCE;
    }
}
