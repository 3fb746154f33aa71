/*
 * Lists line names in the picker popup. The row whose adapterPosition equals the owner's
 * selectedLinkIndex gets colorTextPrimary and all others get colorText. Both branches set a color,
 * so a recycled row never keeps a stale highlight.
 */
package com.solrifen.media.xgysnewone.ui.movie

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.LinkBean

class SpinnerAdapter(val owner: MovieDescFragment, layoutResId: Int) : BaseQuickAdapter<LinkBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(helper: BaseViewHolder, item: LinkBean) {
        helper.setText(R.id.tv_title, item.name)
        if (helper.adapterPosition == owner.selectedLinkIndex) {
            helper.setTextColor(R.id.tv_title, owner.resources.getColor(R.color.colorTextPrimary))
        } else {
            helper.setTextColor(R.id.tv_title, owner.resources.getColor(R.color.colorText))
        }
    }
}
