package app.share.callback;

import android.widget.ImageView;

import app.media.transfer.UrlRouter;

import com.solrifen.media.xgysnewone.bean.response.ShareLogBean;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

/**
 * Opens the ad attached to the clicked log entry; the tapped view itself is ignored.
 */
public final class ShareImageClickListener extends j implements l<ImageView, n> {
    public final ShareLogBean $bean;
    public final ViewHolder this$0;

    /**
     * The third argument is accepted but never stored.
     */
    public ShareImageClickListener(ShareLogBean shareLogBean, ViewHolder viewHolder, ShareLogBean shareLogBean2) {
        super(1);
        this.$bean = shareLogBean;
        this.this$0 = viewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        UrlRouter.instance.openAd(this.this$0.activity, this.$bean.getAd());
        return n.a;
    }
}
