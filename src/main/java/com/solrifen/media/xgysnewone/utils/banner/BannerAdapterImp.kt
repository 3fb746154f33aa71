/*
 * Supplies Banner pages as full-size, centre-cropped ImageViews built without inflation, and loads
 * each URL through the app's Glide helper on bind. With a positive ratio, each page's layout
 * listener resizes the view two levels above it, so the banner's height tracks its width.
 */
package com.solrifen.media.xgysnewone.utils.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages showing images from URLs. [ratio] is the page's height / width; 0 keeps the
 * banner's own height.
 */
class BannerAdapterImp(
    private val context: Context,
    urls: List<String>,
    private val ratio: Double = 0.0
) : BannerAdapter<String, BannerAdapterImp.ImageHolder>(urls) {

    /**
     * Converts the Float to Double and delegates to the primary constructor.
     */
    constructor(context: Context, urls: List<String>, ratio: Float) : this(context, urls, ratio.toDouble())

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (ratio > 0) {
            imageView.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
                val height = ((right - left) * ratio).toInt()
                val pager = (v.parent as? View)?.parent as? View
                // The inequality check ends the cycle: once the height matches, later layouts
                // change nothing and request no further layout.
                if (height > 0 && pager != null && pager.layoutParams.height != height) {
                    pager.layoutParams.height = height
                    // Posted so the new layout runs after the current pass rather than inside it.
                    pager.post { pager.requestLayout() }
                }
            }
        }
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String?, position: Int, size: Int) {
        AppUtils.glideWith(context).load(data ?: "").centerCrop().into(holder.imageView)
    }
}
