/*
 * Keeps the banner title in step with the banner: each page selection writes the matching ad's
 * name from the block into the holder's banner_title view; scroll callbacks do nothing.
 */
package app.home.click;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter;
import com.youth.banner.listener.OnPageChangeListener;

public final class BannerPageChangeListener implements OnPageChangeListener {
    public final BaseViewHolder holder;
    public final HomeBlockBean block;

    /**
     * The adapter argument is not kept.
     */
    public BannerPageChangeListener(BaseViewHolder baseViewHolder, HeadAdapter adapter, HomeBlockBean homeBlockBean) {
        this.holder = baseViewHolder;
        this.block = homeBlockBean;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int position) {
        // The position is wrapped by the ad count: with 3 ads, position 4 gives ad 1. An empty ads
        // list makes the modulo throw ArithmeticException.
        this.holder.setText(R.id.banner_title, this.block.ads.get(position % this.block.ads.size()).name);
    }
}
