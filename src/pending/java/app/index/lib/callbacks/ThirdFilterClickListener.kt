package app.index.lib.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean
import e.a.a.a.a.h.c

/**
 * 三级筛选：切换 paymentTypeFilter 后发送筛选变更事件。
 */
class ThirdFilterClickListener(
    private val owner: PaymentFilterAdapterInitializer,
) : c {
    override fun a(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, pos: Int) {
        // Only paymentTypeFilter changes; repeated taps on the same item still post an identical
        // event.
        owner.fragment.paymentTypeFilter = adapter.data[pos] as VideoFilterBean
        adapter.notifyDataSetChanged()
        val fragment = owner.fragment
        // Builds the event after assignment so it includes the new payment type alongside the
        // unchanged filters.
        i0.b.a.c.b().g(
            FilterChangedEvent(fragment.orderFilter, fragment.paymentTypeFilter, fragment.canvasFilter, fragment.tagFilter)
        )
    }
}
