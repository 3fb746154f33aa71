/*
 * Handles a tap in the canvas list: it marks the tapped row as selected, shows a loading
 * indicator, stores the row's canvas on the fragment and refreshes its videos.
 */
package app.ui.home.subscription.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean
import com.solrifen.media.xgysnewone.ui.index.home.child.HomeSubscriptionFragment
import com.solrifen.media.xgysnewone.ui.index.home.child.CanvasAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 画布筛选点击：切换 canvasType 后刷新。
 */
class CanvasItemClickListener(
    private val adapter: CanvasAdapter,
    private val owner: HomeSubscriptionFragment.HomeFragmentHolderD,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int,
    ) {
        // Unlike the blogger list, tapping the selected row again keeps it selected and still
        // triggers a refresh.
        this.adapter.selectedPosition = pos
        this.adapter.notifyDataSetChanged()
        owner.fragment.showLoading("加载中...", true)
        val bean = adapter.data[pos] as VideoCanvasBean
        owner.fragment.canvasType = bean.canvas
        // This is called last, so the refresh sees the new canvasType.
        HomeSubscriptionFragment.refreshVideos(owner.fragment)
    }
}
