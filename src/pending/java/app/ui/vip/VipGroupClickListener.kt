package app.ui.vip

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean
import com.solrifen.media.xgysnewone.ui.vip.VipAdapter
import e.a.a.a.a.h.c

class VipGroupClickListener(
    private val vipAdapter: VipAdapter,
    private val host: VipActivityHost
) : c {
    override fun a(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val groupsBean = adapter.data[position] as VipInfoBean.GroupsBean
        // Clamps the selection back to the first group when the position falls past the adapter's
        // data.
        vipAdapter.selectedPosition = position
        if (vipAdapter.selectedPosition >= vipAdapter.data.size) {
            vipAdapter.selectedPosition = 0
        }
        vipAdapter.notifyDataSetChanged()
        // The price text, payment methods and rights list all follow the tapped group, not the
        // clamped selection.
        host.activity.updatePriceText(groupsBean)
        host.activity.paymentAdapter.setNewData(groupsBean.payments)
        host.activity.glAdapter.setNewData(groupsBean.rights_arr)
    }
}
