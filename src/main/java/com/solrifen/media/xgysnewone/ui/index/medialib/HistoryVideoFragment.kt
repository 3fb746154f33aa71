/*
 * Shows a horizontal row of canvas chips above a child video list that loads the history URL. The
 * chip adapter is built lazily by CanvasAdapterFactory, which fills it from CanvasListFactory and
 * attaches a click listener. That listener holds both the adapter and the factory, so it reaches
 * this fragment through the factory's field. initViews builds the first CVFragment from the
 * selected chip's canvas and keeps it in cvFragment.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.index.medialib.callbacks.HistoryCanvasClickListener
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qunidayede.supportlibrary.core.view.BaseFragment
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean
import com.solrifen.media.xgysnewone.ui.search.CVFragment
import com.solrifen.media.xgysnewone.ui.search.CanvasListFactory
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH

/**
 * 观看历史：画布标签（全部/长/短）与历史视频列表（[HISTORY_URL]）。
 */
class HistoryVideoFragment : BaseFragment() {

    var cvFragment: CVFragment? = null

    private val canvasAdapter by lazy(CanvasAdapterFactory(this))

    override fun getLayoutId(): Int = R.layout.fragment_common_video

    override fun initViews() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_orders)
        rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv.adapter = canvasAdapter
        // The count check adds the 10dp spacing only once, even if initViews runs again on the
        // same RecyclerView.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(ItemDecorationH(AppUtils.dp2px(requireContext(), 10f), AppUtils.dp2px(requireContext(), 10f)))
        }
        val fragment = CVFragment().apply {
            arguments = Bundle().apply {
                putString("url", HISTORY_URL)
                // Needs a non-empty canvas list. selectedPosition starts at 0, so the first chip's
                // canvas is sent initially.
                putString("canvas", canvasAdapter.data[canvasAdapter.selectedPosition].canvas)
            }
        }
        cvFragment = fragment
        childFragmentManager.beginTransaction().replace(R.id.cv_container, fragment).commit()
    }

    /** Canvas chip; [selectedPosition] is the highlighted one. */
    class CanvasAdapter(layoutResId: Int) : BaseQuickAdapter<VideoCanvasBean, BaseViewHolder>(layoutResId, null) {
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: VideoCanvasBean) {
            holder.setText(R.id.tv, item.name ?: "")
            // The highlight compares against layoutPosition, so rows must be rebound after
            // selectedPosition changes for the highlight to move.
            holder.getView<View>(R.id.tv).isSelected = selectedPosition == holder.layoutPosition
        }
    }

    /** Builds the canvas row; its click listener reaches the page through [fragment]. */
    class CanvasAdapterFactory(@JvmField val fragment: HistoryVideoFragment) : () -> CanvasAdapter {
        override fun invoke(): CanvasAdapter {
            val adapter = CanvasAdapter(R.layout.lib_item_canvas_tab)
            // Passes the factory itself, so the listener can get the fragment from the fragment
            // field.
            adapter.setOnItemClickListener(HistoryCanvasClickListener(adapter, this))
            adapter.setNewData(CanvasListFactory.INSTANCE.invoke())
            return adapter
        }
    }

    companion object {
        const val HISTORY_URL = "video/historyList"
    }
}
