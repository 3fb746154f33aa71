/*
 * Each second sets timeOffset to the next value from 1 to count-1 and redraws the VIP list; count
 * 3 ticks twice.
 */
package app.ui.vip

import com.solrifen.media.xgysnewone.ui.vip.VipActivity
import app.util.AppUtils

/* ========== 协程倒计时 ========== */
suspend fun VipActivity.start(count: Int) {
    for (i in 1 until count) {
        AppUtils.delay(1000L)
        timeOffset = i
        VipActivity.getVipAdapter(this).notifyDataSetChanged()
    }
}
