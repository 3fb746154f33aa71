/*
 * Handles a tap in the tag list: it saves the tapped item as the fragment's tag filter, redraws
 * the list and posts an event with all four current filters.
 */
package app.index.lib.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.TagBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.ui.index.lib.HomeVideoCateFragment
import org.greenrobot.eventbus.EventBus

/**
 * 标签筛选：切换 tagFilter 后发送筛选变更事件。
 */
class TagFilterClickListener(
    private val owner: HomeVideoCateFragment.TagFilterAdapterProvider,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int,
    ) {
        // The cast throws if the tapped item is not a TagBean.
        owner.fragment.tagFilter = adapter.data[pos] as TagBean
        adapter.notifyDataSetChanged()
        val fragment = owner.fragment
        // The event is built after the assignment, so it carries the new tag.
        EventBus.getDefault().post(
            FilterChangedEvent(fragment.orderFilter, fragment.paymentTypeFilter, fragment.canvasFilter, fragment.tagFilter)
        )
    }
}
