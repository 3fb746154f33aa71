/*
 * Opens the detail screen of a home block's top video on click. AppUtils.handleClick receives the
 * view first, then MovieDetailsActivity starts from the adapter host's activity with the video's
 * id.
 */
package app.home.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopVideoClickListener implements View.OnClickListener {
    public final HeadAdapter adapter;
    public final VideoItemBean topVideo;

    /**
     * The block and view holder arguments are accepted but not stored; only the video and adapter
     * are kept.
     */
    public TopVideoClickListener(VideoItemBean videoItemBean, HeadAdapter adapter, HomeBlockBean homeBlockBean, BaseViewHolder baseViewHolder) {
        this.topVideo = videoItemBean;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.handleClick(view);
        FragmentActivity requireActivity = this.adapter.host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        VideoItemBean videoItemBean = this.topVideo;
        String str = videoItemBean.id;
        // The Kotlin check throws NullPointerException if the id is null, so the activity is never
        // started with a null id.
        Intrinsics.checkNotNullExpressionValue(str, "topVideoBean.id");
        MovieDetailsActivity.start(requireActivity, str);
    }
}
