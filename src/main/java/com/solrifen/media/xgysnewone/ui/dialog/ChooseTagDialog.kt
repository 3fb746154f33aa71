/*
 * Presents TagBean entries as a bottom selection list through SelectBottomDialog, using a
 * transparent list layout and the Media_DialogStyle theme. The base dialog binds each row through
 * convert and sends taps to onItemClick, while this subclass keeps the dialog cancelable and not
 * full screen.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.view.View
import com.app.base.common.utils.NumFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.TagBean

class ChooseTagDialog :  SelectBottomDialog<TagBean>() {
    /**
     * Returning true lets the back key and taps outside the dialog close it.
     */
    override fun isCancelable(): Boolean = true
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_list_transparent

    override fun initData() {
    }

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        // Every row gets the same icon background whatever the tag is.
        holder.setBackgroundResource(R.id.ivIcon,R.mipmap.ic_upload_4)
        // The name is wrapped in # on both sides, so a tag named music shows as #music#.
        holder.setText(R.id.tvName,"#${item.name}#")
        // post_num goes through NumFormatUtils before being placed after the label for total
        // posts.
        holder.setText(R.id.tvTagNum,"发帖总数：${NumFormatUtils.formatNum(item.post_num)}")
    }

    override fun getItems(): ArrayList<TagBean> {
        return null as ArrayList<TagBean>
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        //选择的标签
        val tag=adapter.data.get(position) as TagBean
        throw NullPointerException()
    }

    override fun getDialogTheme(): Int {
        return R.style.Media_DialogStyle

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

}
