/*
 * Starts a purchase of the current item by showing the loading indicator and then posting the item
 * id to "video/buy". The success and error wrappers both receive the same BuyResultCallback, which
 * hides the loading.
 */
package app.playlist.actions;

import app.net.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuyVideoAction extends Lambda<Unit> implements Function0<Unit> {
    public final BuyOrVipClickListener clickListener;

    public BuyVideoAction(BuyOrVipClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    public Unit invoke() {
        String id = clickListener.item.id;
        BuyingProgressShower progressShower = new BuyingProgressShower(this);
        BuyResultCallback resultCallback = new BuyResultCallback(this);
        // The indicator goes up before the post so it is in place when BuyResultCallback hides it.
        progressShower.invoke();
        ApiClient.Companion.post(ApiClient.instance, "video/buy", Object.class, app.helper.DialogUtils.hashMapOf("id", id),
                new BuySuccessCallback(id, resultCallback), new BuyErrorCallback(resultCallback),
                false, false, null, false, 480);
        return Unit.INSTANCE;
    }
}
