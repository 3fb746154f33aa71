/*
 * Shows the fragment's loading indicator with a buying message while the purchase request runs.
 * BuyResultCallback hides it when the request returns.
 */
package app.playlist.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuyingProgressShower extends Lambda<Unit> implements Function0<Unit> {
    public final BuyVideoAction action;

    public BuyingProgressShower(BuyVideoAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.clickListener.fragment.showLoading("购买中", true);
        return Unit.INSTANCE;
    }
}
