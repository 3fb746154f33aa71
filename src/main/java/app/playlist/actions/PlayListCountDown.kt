/*
 * Ticks once per second, calling doCountdown on every item in the fragment's adapter list. It then
 * rebinds the promotion countdown of the item at the fragment's current position. block() wraps
 * countDown as a lambda that can be passed straight to a coroutine launch; delay lets the loop
 * stop when that coroutine is cancelled.
 */
package app.playlist.actions

import android.widget.TextView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayListCountDown(private val fragment: PlayListFragment) {

    /** The countdown as a coroutine block for launch. */
    fun block(): suspend CoroutineScope.() -> Unit = { countDown() }

    suspend fun countDown() {
        var remaining = Int.MAX_VALUE
        while (remaining >= 1) {
            delay(1000)
            val dataList = fragment.adapter.data
            // A null or empty list skips the work, but the counter still decrements.
            if (dataList != null && dataList.isNotEmpty()) {
                for (bean in dataList) {
                    (bean as VideoItemBean).doCountdown()
                }
                // Failures here, such as a currentPosition outside the list, are swallowed so
                // later ticks continue.
                try {
                    val item = dataList[fragment.currentPosition] as VideoItemBean
                    val view = fragment.currentItemView
                    val tvCountDown = view?.findViewById<TextView>(R.id.tvCountDown)
                    fragment.bindPromotion(item, tvCountDown)
                } catch (e: Exception) {
                    // ignore
                }
            }
            remaining--
        }
    }
}
