/*
 * Handles a tap in the canvas list: it shows a loading indicator, marks the tapped row as
 * selected, writes the row's canvas into the child fragment's request parameters and reloads that
 * fragment.
 */
package app.index.medialib.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean
import com.solrifen.media.xgysnewone.ui.index.medialib.HistoryVideoFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 画布筛选点击：把所选 canvas 写入子列表的请求参数并重新加载。
 */
class HistoryCanvasClickListener(
    private val adapter: HistoryVideoFragment.CanvasAdapter,
    private val owner: HistoryVideoFragment.CanvasAdapterFactory,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int,
    ) {
        owner.fragment.showLoading("加载中...", true)
        this.adapter.selectedPosition = pos
        this.adapter.notifyDataSetChanged()
        val bean = adapter.data[pos] as VideoCanvasBean
        val canvas = bean.canvas
        // If there is no child fragment, nothing reloads; a null canvas is sent as an empty
        // string.
        owner.fragment.cvFragment?.let {
            it.requestParams()["canvas"] = canvas ?: ""
            it.reload()
        }
    }
}
