package app.home.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.home.HomeTabFragment
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity
import e.a.a.a.a.h.c

/**
 * Same module playlist as VideoBlockClickListener, but a null video id is sent as an empty string
 * rather than null.
 */
class BlockVideoClickListener(
    private val recyclerView: RecyclerView,
    private val host: HomeTabFragment.HeadAdapterHost,
    bean: HomeBlockBean
) : c {

    override fun a(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoItemBean
        // The RecyclerView tag must hold a HomeBlockBean at click time, or the cast throws.
        val tagBlockBean = recyclerView.tag as HomeBlockBean
        val pageArgument = hashMapOf("id" to (tagBlockBean.id ?: ""), "video_id" to (bean.id ?: ""), "canvas" to "short")
        PlayListActivity.start(host.host.fragment.requireContext(), extraVideoData = pageArgument, extraUrl = "video/moduleDetail")
    }
}
