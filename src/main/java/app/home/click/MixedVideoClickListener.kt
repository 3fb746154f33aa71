/*
 * Sends a tap on a mixed list item to one of three places. An ad goes to UrlRouter, a long video
 * goes to MovieDetailsActivity, and any other video goes to a short-video PlayListActivity on the
 * video/search endpoint, starting at page 1.
 */
package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.media.transfer.UrlRouter

class MixedVideoClickListener(
    private val host: HeadAdapter,
    bean: HomeBlockBean
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoItemBean
        // The ad check runs first and returns early, so ad entries never reach the id-based
        // branches below.
        if (bean.isAd) {
            UrlRouter.openAd(host.host.requireContext(), bean.ad)
            return
        }
        if (bean.isLong()) {
            // The id is force-unwrapped here, so a long video with a null id throws
            // NullPointerException; the short branch uses an empty string instead.
            MovieDetailsActivity.start(host.host.requireActivity(), bean.id!!)
        } else {
            val currentPageExtra = hashMapOf("page" to "1", "video_id" to (bean.id ?: ""), "canvas" to "short")
            PlayListActivity.start(host.host.requireContext(), extraVideoData = currentPageExtra, extraUrl = "video/search")
        }
    }
}
