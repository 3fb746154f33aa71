package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean

/**
 * Fills the common views of a video card: cover `iv_cover`, title `tv_title`, duration
 * `itv_time`, plays `itv_clicks`, likes `itv_love`. A card layout holds only the views it shows;
 * missing ones are skipped. Ads show the ad's name and image.
 */
object VideoCardBinder {

    @JvmStatic
    @JvmOverloads
    fun bindVideoCard(context: Context, holder: BaseViewHolder, item: VideoItemBean, isShowDuration: Boolean = false) {
        bindCard(context, holder, item, true)
        holder.getViewOrNull<View>(R.id.itv_time)?.visibility =
            if (isShowDuration && !item.isAd && !item.duration.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bind(context: Context, holder: BaseViewHolder, item: VideoItemBean) {
        bindVideoCard(context, holder, item, true)
    }

    @JvmStatic
    @JvmOverloads
    fun bindCard(context: Context, holder: BaseViewHolder, item: VideoItemBean, loadCover: Boolean = true) {
        val ad = item.isAd && item.ad != null
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = (if (ad) item.ad.name else item.name) ?: ""
        holder.getViewOrNull<TextView>(R.id.itv_time)?.text = item.duration ?: ""
        holder.getViewOrNull<TextView>(R.id.itv_clicks)?.text = item.getPlay_num() ?: ""
        holder.getViewOrNull<TextView>(R.id.itv_love)?.text = item.getLove() ?: ""
        val cover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        if (loadCover && cover != null) {
            Glide.with(context)
                .load((if (ad) item.ad.content else item.img) ?: "")
                .placeholder(R.drawable.ic_place_holder)
                .centerCrop()
                .into(cover)
        }
    }
}
