/*
 * Binds each sort option's name into a text view and marks only the row at selectedPosition as
 * selected. The owning screen changes selectedPosition and then redraws every row, which moves the
 * highlight to the chosen order.
 */
package com.solrifen.media.xgysnewone.ui.index.lib

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.BloggerOrderBean

class BloggerOrderAdapter(layoutId: Int) : BaseQuickAdapter<BloggerOrderBean, BaseViewHolder>(layoutId, null) {

    @JvmField var selectedPosition: Int = 0 // 记录选中位置
    override fun convert(holder: BaseViewHolder, item: BloggerOrderBean) {
        holder.setText(R.id.tv_order, item.name ?: "")
        holder.getView<TextView>(R.id.tv_order).isSelected = selectedPosition == holder.layoutPosition
    }
}
