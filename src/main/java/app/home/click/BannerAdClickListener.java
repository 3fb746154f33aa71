/*
 * Opens the ad behind a tapped banner page. The banner library passes the clicked position, which
 * indexes the block's ads list, and UrlRouter opens that ad with the adapter host's context.
 */
package app.home.click;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter;
import com.youth.banner.listener.OnBannerListener;

import app.media.transfer.UrlRouter;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdClickListener<T> implements OnBannerListener<T> {
    public final HeadAdapter adapter;
    public final HomeBlockBean block;

    /**
     * The view holder argument is accepted but not kept.
     */
    public BannerAdClickListener(BaseViewHolder baseViewHolder, HeadAdapter adapter, HomeBlockBean homeBlockBean) {
        this.adapter = adapter;
        this.block = homeBlockBean;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(T obj, int position) {
        UrlRouter.Companion companion = UrlRouter.Companion;
        Context requireContext = this.adapter.host.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The position is used exactly as given, so it must lie within ads; an out-of-range value
        // throws IndexOutOfBoundsException.
        AdBean adBean = this.block.ads.get(position);
        companion.openAd(requireContext, adBean);
    }
}
