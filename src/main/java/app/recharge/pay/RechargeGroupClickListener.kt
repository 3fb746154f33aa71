/*
 * Handles a tap on a recharge package: it marks the row selected, stores the package on the
 * fragment, swaps in that package's payment options and shows its price.
 */
package app.recharge.pay

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.WalletBean
import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment
import com.solrifen.media.xgysnewone.ui.wallet.GroupAdapter
import com.solrifen.media.xgysnewone.ui.wallet.PayAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 充值套餐列表的点击监听：记录选中项并刷新支付方式
 */
class RechargeGroupClickListener(
    private val groupAdapter: GroupAdapter,
    private val owner: RechargeFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as WalletBean.ProductsBean

        // 点击了哪个就记录到pos，并刷新adapter
        groupAdapter.selectedPosition = position
        // Falls back to the first row when the position is outside groupAdapter's data, such as
        // when the clicked adapter holds more items.
        if (groupAdapter.selectedPosition >= groupAdapter.data.size) {
            groupAdapter.selectedPosition = 0
        }
        // Redraws every row so the old selection clears.
        groupAdapter.notifyDataSetChanged()

        // 将点击的记录保存到 selectedGroup
        owner.selectedGroup = bean

        // 支付类型adapter刷新
        (owner.payAdapter.value as PayAdapter).setNewData(bean.payments)

        RechargeFragment.showPrice(owner, bean)
    }
}
