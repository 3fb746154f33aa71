/*
 * Receives the outcome of the ad image load started in IndexActivity.showAdBanner: success hands
 * the bitmap to AdDelayTask on the UI thread, failure shows a toast.
 */
package com.solrifen.media.xgysnewone.ui.index

import android.graphics.Bitmap
import app.media.transfer.BitmapLoadCallback
import com.solrifen.media.xgysnewone.bean.response.AdBean
import app.util.AppUtils

class AdImageCallback(
    val activity: IndexActivity,
    val bean: AdBean
) : BitmapLoadCallback {

    override fun onBitmapLoaded(resource: Bitmap) {
        // 切回主线程操作 UI
        activity.runOnUiThread(AdDelayTask(this, resource))
    }

    override fun onLoadFailed() {
        AppUtils.showToast("活动图片加载失败")
    }
}
