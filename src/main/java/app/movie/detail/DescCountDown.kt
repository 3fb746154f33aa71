/*
 * Publishes a falling count to the view model's count LiveData once per second, starting one
 * second after launch. invoke wraps countDown as a block the fragment can launch. With n = 3 it
 * sets 3, then 2, then 1, and stops without ever setting 0. If n is below 1, it sets nothing.
 */
package app.movie.detail

import androidx.lifecycle.MutableLiveData
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

object DescCountDown {
    /** The countdown as a coroutine block for launch, as the fragment builds it. */
    operator fun invoke(owner: MovieDescFragment, n: Int, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { countDown(owner, n) }

    suspend fun countDown(owner: MovieDescFragment, n: Int) {
        var count = n
        if (count < 1) {
            return
        }
        delay(1000)
        do {
            // The activity is looked up again on every tick, so the cast throws if the fragment
            // has lost its activity mid-count.
            val act = (owner.activity as MovieDetailsActivity)
            (act.movieViewModel.count as MutableLiveData<Int>).value =  (count--)
            if (count < 1) {
                break
            }
            delay(1000)
        } while (true)
    }
}
