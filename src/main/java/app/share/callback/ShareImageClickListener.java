/*
 * A click callback that receives the tapped ImageView and opens the advert carried by the captured
 * ShareLogBean through UrlRouter, using the activity held by the owning ShareLogUpdater as
 * context.
 */
package app.share.callback;

import android.widget.ImageView;

import app.media.transfer.UrlRouter;

import com.solrifen.media.xgysnewone.bean.response.ShareLogBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ShareImageClickListener extends Lambda implements Function1 {
    public final ShareLogBean $bean;
    public final ShareLogUpdater this$0;

    public ShareImageClickListener(ShareLogBean shareLogBean, ShareLogUpdater viewHolder, ShareLogBean shareLogBean2) {
        super(1);
        this.$bean = shareLogBean;
        this.this$0 = viewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        // The activity is read through this$0 on each click rather than being stored in this
        // listener.
        UrlRouter.instance.openAd(this.this$0.activity, this.$bean.getAd());
        return Unit.INSTANCE;
    }
}
