package app.splash.callback

import android.widget.TextView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The splash ad countdown, launched on the main dispatcher: once started the ad may be skipped;
 * the "N 秒" label counts down each second and the index screen opens at zero.
 */
class CountdownCoroutine(
    private val activity: SplashActivity,
    private val seconds: Int,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Set before the first delay, so the ad is skippable from the start. With seconds at 0 or less
     * the index opens at once. The label shows the value after the decrement: for 3 it reads 2, 1,
     * 0 秒, then the index opens.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        activity.initialized = true
        var left = seconds
        while (left > 0) {
            // Cancelling the scope ends the loop here, and the index is not opened.
            delay(1000)
            left--
            (activity.getCachedView(R.id.tv_adTime) as TextView).text = "$left 秒"
        }
        SplashActivity.openIndex(activity)
    }

    /**
     * Runs the block on the caller's thread up to its first delay, without dispatching.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
