/*
 * Opens a short-video play list for a video tapped inside a home block. It combines the block id
 * from the RecyclerView tag with the tapped item's id and sends them to the video/moduleDetail
 * endpoint.
 */
package app.home.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class VideoBlockClickListener(
    private val recyclerView: RecyclerView,
    private val host: HeadAdapter,
    bean: HomeBlockBean
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoItemBean
        // This relies on the RecyclerView tag holding this block's HomeBlockBean before any tap; a
        // missing or different tag makes the cast fail.
        val tagBlockBean = recyclerView.tag as HomeBlockBean
        // Only the block id gets an empty-string default; video_id carries bean.id unchanged.
        val pageArgument = hashMapOf("id" to (tagBlockBean.id ?: ""), "canvas" to "short", "video_id" to bean.id)
        PlayListActivity.start(host.host.requireContext(), extraVideoData = pageArgument, extraUrl = "video/moduleDetail")
    }
}
