/*
 * Binds picture URLs to the horizontal strip in MovieDescFragment. For each row it loads the URL
 * into iv_cover through AppUtils.glideWith with the owning fragment. It then gives that image a
 * rounded outline and turns on clipping, so the picture is drawn with rounded corners.
 */
package com.solrifen.media.xgysnewone.ui.movie

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean
import app.util.AppUtils
import app.media.transfer.RoundCornerOutline as RoundOutlineProvider

class PictureAdapter(
    layoutResId: Int,
    bean: VideoDetailBean,
    private val fragment: MovieDescFragment,
    viewModel: MovieDetailsViewModel,
    bean1: VideoDetailBean
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, pictureUrl: String) {
        AppUtils.glideWith(fragment).load(pictureUrl).applyDefaultOptions().into(holder.getView<ImageView>(R.id.iv_cover))
        (holder.getView<ImageView>(R.id.iv_cover)).apply {
            // clipToOutline restricts drawing to this outline; without it the outline alone would
            // not round the image.
            outlineProvider = RoundOutlineProvider(5.0)
            clipToOutline = true
        }
    }
}
