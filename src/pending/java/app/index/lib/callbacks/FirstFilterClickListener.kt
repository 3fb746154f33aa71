package app.index.lib.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean
import e.a.a.a.a.h.c

/**
 * 一级筛选：切换 canvasFilter 后发送筛选变更事件。
 */
class FirstFilterClickListener(
    private val owner: CanvasFilterAdapterInitializer,
) : c {
    override fun a(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        pos: Int,
    ) {
        // The selection lives in the fragment rather than the adapter, so the rebind relies on the
        // item views comparing against canvasFilter.
        owner.fragment.canvasFilter = adapter.data[pos] as VideoFilterBean
        adapter.notifyDataSetChanged()
        val fragment = owner.fragment
        // The event carries all four current filters, so subscribers get a full snapshot rather
        // than only the changed one.
        i0.b.a.c.b().g(
            FilterChangedEvent(fragment.orderFilter, fragment.paymentTypeFilter, fragment.canvasFilter, fragment.tagFilter)
        )
    }
}
