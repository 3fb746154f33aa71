/*
 * Handles a tap on a VIP group. It selects that group in the group adapter and redraws the
 * adapter. It then refreshes the activity's price text, payment options and privilege list from
 * the tapped group. The tapped item must be a VipInfoBean.GroupsBean.
 */
package app.ui.vip

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean
import com.solrifen.media.xgysnewone.ui.vip.PrivilegeAdapter
import com.solrifen.media.xgysnewone.ui.vip.VipActivity
import com.solrifen.media.xgysnewone.ui.vip.VipGroupAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class VipGroupClickListener(
    private val vipAdapter: VipGroupAdapter,
    private val host: VipActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val groupsBean = adapter.data[position] as VipInfoBean.GroupsBean
        vipAdapter.selectedPosition = position
        // The selection resets to 0 when position is not below vipAdapter's item count; the price
        // and lists below still come from the tapped item.
        if (vipAdapter.selectedPosition >= vipAdapter.data.size) {
            vipAdapter.selectedPosition = 0
        }
        vipAdapter.notifyDataSetChanged()
        VipActivity.updatePriceText(host, groupsBean)
        VipActivity.getPaymentAdapter(host).setNewData(groupsBean.payments)
        (host.glAdapter.value as PrivilegeAdapter).setNewData(groupsBean.rights_arr)
    }
}
