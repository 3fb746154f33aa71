/*
 * Handles a tap on a canvas item. It shows a loading indicator, marks the tapped position as
 * selected in the canvas adapter and redraws it. It then passes that item's canvas to the host's
 * video fragment as a request parameter and refreshes the fragment.
 */
package app.ui.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean
import com.solrifen.media.xgysnewone.ui.search.CVFragment
import com.solrifen.media.xgysnewone.ui.search.CanvasAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.ui.search.CommonVideoFragment

class CanvasItemClickListener(
    private val canvasAdapter: CanvasAdapter,
    private val host: CommonVideoFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        host.showLoading("加载中...", true)
        canvasAdapter.selectedPosition = position
        // Rebinds every row, so both the previously selected and the newly selected rows redraw.
        canvasAdapter.notifyDataSetChanged()
        val videoCanvasBean = adapter.data[position] as VideoCanvasBean
        val canvas = videoCanvasBean.canvas
        val cvFragment: CVFragment? = host.cvFragment
        // Filter the video list by the chosen canvas and reload it
        if (cvFragment != null) {
            // A null canvas is sent as an empty string. When host.cvFragment is null, only the
            // selection changes.
            cvFragment.requestParams.put("canvas", canvas ?: "")
            cvFragment.refresh()
        }
    }
}
