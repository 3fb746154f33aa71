/*
 * Opens a short-video play list for a video tapped inside a home block. The block comes from the
 * RecyclerView's tag and the video from the adapter's data, and both ids go to PlayListActivity
 * with the video/moduleDetail endpoint.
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

class BlockVideoClickListener(
    private val recyclerView: RecyclerView,
    private val host: HeadAdapter,
    bean: HomeBlockBean
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoItemBean
        // The RecyclerView's tag must already hold this block's HomeBlockBean before any tap, or
        // this cast fails.
        val tagBlockBean = recyclerView.tag as HomeBlockBean
        // Null ids become empty strings, so every map value is a String; for example, a null block
        // id and a video id of "7" give id="", video_id="7", canvas="short".
        val pageArgument = hashMapOf("id" to (tagBlockBean.id ?: ""), "video_id" to (bean.id ?: ""), "canvas" to "short")
        PlayListActivity.start(host.host.requireContext(), extraVideoData = pageArgument, extraUrl = "video/moduleDetail")
    }
}
