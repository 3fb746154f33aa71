/*
 * Sends a tap on a video in a home block's row to one of three screens, checked in order: ad, long
 * video, then anything else as short video. The row's data comes from the clicked adapter, the
 * target page's context comes from host.host, and the block gives the list id for the short-video
 * page.
 */
package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import app.media.transfer.UrlRouter

/**
 * Item click of a home preview row (style 4): ads open through the router, long videos their
 * detail page, short ones the play list of the block.
 */
class PreviewVideoClickListener(
    private val host: HeadAdapter,
    private val block: HomeBlockBean
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws ClassCastException if the row's adapter holds anything other than VideoItemBean.
        val bean = adapter.data[position] as VideoItemBean
        if (bean.isAd) {
            UrlRouter.openAd(host.host.requireContext(), bean.ad)
            // Returning here keeps an ad item from also opening a video page.
            return
        }
        if (bean.isLong()) {
            // A missing video id is passed as an empty string rather than null.
            MovieDetailsActivity.start(host.host.requireActivity(), bean.id ?: "")
        } else {
            // The play list is requested with the block's id and the tapped video's id, with
            // canvas fixed to "short"; a null id becomes an empty string.
            val pageArgument = hashMapOf("id" to (block.id ?: ""), "video_id" to (bean.id ?: ""), "canvas" to "short")
            PlayListActivity.start(host.host.requireContext(), extraVideoData = pageArgument, extraUrl = "video/moduleDetail")
        }
    }
}
