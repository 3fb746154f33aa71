/*
 * Builds and shows the ad dialog with the loaded bitmap, taking the activity, bitmap and AdBean
 * from the AdDelayTask that scheduled it.
 */
package com.solrifen.media.xgysnewone.ui.index

import app.dialog.callbacks.AdDialog
import app.index.AdBannerClickListener
import app.index.DialogDismissListener

class AdDialogTask(
    private val delayTask: AdDelayTask
) : Runnable {

    override fun run() {
        val activity = delayTask.callback.activity
        val bitmap = delayTask.bitmap
        val bean = delayTask.callback.bean

        // 创建 Dialog 并显示
        AdDialog(activity).apply {
            show()
            setCanceledOnTouchOutside(true)
            // imageView is nullable; when it is null, the bitmap is not set.
            imageView?.setImageBitmap(bitmap)

            setClicklistener(AdBannerClickListener(activity, bean, this))
            setOnDismissListener(DialogDismissListener(activity))
        }
    }
}
