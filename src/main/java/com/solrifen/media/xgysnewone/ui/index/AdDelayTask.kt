/*
 * Runs on the main thread, then schedules AdDialogTask to show the ad dialog 500 ms later.
 */
package com.solrifen.media.xgysnewone.ui.index

import android.graphics.Bitmap
import android.os.Handler

class AdDelayTask(
    val callback: AdImageCallback,
    val bitmap: Bitmap
) : Runnable {

    override fun run() {
        Handler().postDelayed(AdDialogTask(this), 500)
    }
}
