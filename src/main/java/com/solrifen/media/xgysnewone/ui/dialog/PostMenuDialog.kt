/*
 * Lists plain strings as a bottom menu on top of SelectBottomDialog, binding each string into the
 * row's text view; a tap runs the base click handling and then closes the dialog.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R

class PostMenuDialog: SelectBottomDialog<String>() {

    override fun getLayoutId(): Int = R.layout.layout_dialog_list2

    override fun initData() {


    }

    override fun getItems(): ArrayList<String> {
        return null as ArrayList<String>
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text,item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The state-loss variant avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
