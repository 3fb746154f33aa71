/*
 * Handles a tap in the second filter list: it saves the tapped item as the fragment's order
 * filter, redraws the list and posts an event with all four current filters.
 */
package app.index.lib.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.ui.index.lib.HomeVideoCateFragment
import org.greenrobot.eventbus.EventBus

/**
 * 二级筛选：切换 orderFilter 后发送筛选变更事件。
 */
class SecondFilterClickListener(
    private val owner: HomeVideoCateFragment.OrderFilterAdapterProvider,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int,
    ) {
        // The cast throws if the tapped item is not a VideoFilterBean.
        owner.fragment.orderFilter = adapter.data[pos] as VideoFilterBean
        adapter.notifyDataSetChanged()
        val fragment = owner.fragment
        // The event is built after the assignment, so it carries the new value.
        EventBus.getDefault().post(
            FilterChangedEvent(fragment.orderFilter, fragment.paymentTypeFilter, fragment.canvasFilter, fragment.tagFilter)
        )
    }
}
