/*
 * Handles a tap in the blogger list: tapping a new blogger selects it and filters by its user id,
 * tapping the selected one clears the selection, and either way the videos are refreshed.
 */
package app.ui.home.subscription.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.ActorBean
import com.solrifen.media.xgysnewone.ui.index.home.child.HomeSubscriptionFragment
import com.solrifen.media.xgysnewone.ui.index.home.child.BloggerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 博主列表点击监听。
 */
class BloggerItemClickListener(
    private val adapter: BloggerAdapter,
    private val owner: HomeSubscriptionFragment.HomeFragmentHolderC,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int,
    ) {
        owner.fragment.showLoading("加载中...", true)
        // For example, with row 2 selected, tapping row 5 selects row 5, while tapping row 2 again
        // sets the position to -1 and the user id to "-1".
        if (this.adapter.selectedPosition != pos) {
            this.adapter.selectedPosition = pos
            this.adapter.notifyDataSetChanged()
            val bean = adapter.data[pos] as ActorBean
            owner.fragment.userId = bean.user_id
        } else {
            // 再次点击已选中的博主时取消选择
            this.adapter.selectedPosition = -1
            this.adapter.notifyDataSetChanged()
            owner.fragment.userId = "-1"
        }
        // This runs after userId is set, so the refresh uses the new value.
        HomeSubscriptionFragment.refreshVideos(owner.fragment)
    }
}
