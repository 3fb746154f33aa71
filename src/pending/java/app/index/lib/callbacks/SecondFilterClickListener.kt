package app.index.lib.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean
import e.a.a.a.a.h.c

/**
 * 二级筛选：切换 orderFilter 后发送筛选变更事件。
 */
class SecondFilterClickListener(
    private val owner: OrderFilterAdapterInitializer,
) : c {
    override fun a(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        pos: Int,
    ) {
        // Only orderFilter changes here; the other three filters are sent with their existing
        // values.
        owner.fragment.orderFilter = adapter.data[pos] as VideoFilterBean
        adapter.notifyDataSetChanged()
        val fragment = owner.fragment
        // Posted on the EventBus default instance; every subscriber to FilterChangedEvent reacts,
        // not only this screen.
        i0.b.a.c.b().g(
            FilterChangedEvent(fragment.orderFilter, fragment.paymentTypeFilter, fragment.canvasFilter, fragment.tagFilter)
        )
    }
}
