package app.playlist.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * video/buy failed: reports (false, null) so the loader is hidden and the item stays locked.
 */
public final class BuyErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final BuyResultCallback resultCallback;

    public BuyErrorCallback(BuyResultCallback resultCallback) {
        // Arity 1, as the Kotlin side calls this as a one-argument function.
        super(1);
        this.resultCallback = resultCallback;
    }

    @Override
    public Unit invoke(Exception error) {
        // The exception is dropped, so the caller only learns that the purchase failed, not why.
        resultCallback.invoke(Boolean.FALSE, null);
        return Unit.INSTANCE;
    }
}
