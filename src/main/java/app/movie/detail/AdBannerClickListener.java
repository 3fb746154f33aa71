/*
 * Handles a tap on an ad banner page inside the movie description fragment: the tapped position
 * picks an AdBean from the captured list, and the URL router opens that ad using the fragment's
 * context.
 */
package app.movie.detail;

import android.content.Context;

import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.media.transfer.UrlRouter;

public final class AdBannerClickListener implements OnBannerListener<String> {
    public final MovieDescFragment this$0;
    public final List $adList;

    public AdBannerClickListener(MovieDescFragment movieDescFragment, List list) {
        this.this$0 = movieDescFragment;
        this.$adList = list;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(String obj, int i) {
        UrlRouter.Companion urlRouter = UrlRouter.instance;
        Context requireContext = this.this$0.requireContext();
        // The position is used as a direct index into the list, so it must lie within the list's
        // bounds; the String page item passed in is ignored.
        urlRouter.openAd(requireContext, (AdBean) this.$adList.get(i));
    }
}
