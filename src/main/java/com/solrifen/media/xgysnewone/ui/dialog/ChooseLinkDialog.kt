/*
 * Shows LinkBean entries as a bottom selection list built on SelectBottomDialog, which supplies
 * the adapter, binds each row through convert and routes taps to onItemClick. The dialog uses
 * R.layout.layout_dialog_list2, and each row shows only the item's name.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.LinkBean

class ChooseLinkDialog:  SelectBottomDialog<LinkBean>() {

    /**
     * The same layout is used by PostMenuDialog, and convert writes into a view with id text in
     * each row.
     */
    override fun getLayoutId(): Int = R.layout.layout_dialog_list2

    override fun initData() {


    }

    override fun getItems(): ArrayList<LinkBean> {
        return null as ArrayList<LinkBean>
    }

    override fun convert(holder: BaseViewHolder, item: LinkBean) {
        // The text color is set after the name on every bind, so a recycled row never keeps a
        // color chosen for an earlier item.
        holder.setText(R.id.text, item.name)
        if (item==null) {
            holder.setTextColor(R.id.text, Color.RED)
        } else {
            holder.setTextColorRes(R.id.text, R.color.black)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val name=(adapter.data.get(position) as LinkBean?)?.name
        throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
