/*
 * Adds one to the fragment's elapsedSeconds each second until its coroutine is cancelled.
 */
package app.recharge.pay

import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment
import kotlinx.coroutines.delay

class RechargeTimingJob(private val fragment: RechargeFragment) {

    suspend fun run() {
        while (true) {
            delay(1000)
            fragment.elapsedSeconds += 1
        }
    }
}
