/*
 * Keeps the banner caption in the movie description fragment in step with the banner. Each time a
 * page is selected, the name of the matching AdBean is written into the tv_bannerName text view;
 * the scroll-state and scroll-offset callbacks are left empty.
 */
package app.movie.detail;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public final class AdBannerPageListener implements OnPageChangeListener {
    public final MovieDescFragment this$0;
    public final List $adList;

    public AdBannerPageListener(MovieDescFragment movieDescFragment, List list) {
        this.this$0 = movieDescFragment;
        this.$adList = list;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int i) {
        TextView textView = (TextView) this.this$0.getViewById(R.id.tv_bannerName);
        // The modulo wraps the page index into the list, e.g. with 3 ads page 4 maps to ad 1, so
        // the list must not be empty.
        String str = ((AdBean) this.$adList.get(i % this.$adList.size())).name;
        // A missing name clears the caption instead of passing null to setText.
        if (str == null) {
            str = "";
        }
        textView.setText(str);
    }
}
