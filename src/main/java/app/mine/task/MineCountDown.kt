/*
 * Runs a 60-step, one-second countdown and posts each remaining value to the view model's LiveData
 * on the main thread.
 */
package app.mine.task

import com.solrifen.media.xgysnewone.ui.mine.MineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MineCountDown(private val viewModel: MineViewModel) {

    suspend fun countDown() {
        var remaining = 60
        while (remaining >= 1) {
            delay(1000)
            val value = remaining
            withContext(Dispatchers.Main) {
                // Posts 59 down to 1, then restores the initial text on the last tick.
                viewModel.countDownLiveData.value = if (value == 1) viewModel.initialCountDownText else (value - 1).toString()
            }
            remaining--
        }
    }
}
