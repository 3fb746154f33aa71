/*
 * Handles the result of the VIP dialog that SpinnerClickLambda opens after pausing the player.
 * true removes the EmptyRunnable callback from the full player; false resumes the paused video.
 */
package app.movie.detail

import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.view.video.FullPlayerView

class PlayerResumeLambda(private val owner: SpinnerClickLambda) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val act = (owner.fragment.activity as MovieDetailsActivity)
            act.findViewById<FullPlayerView>(R.id.full_player).removeCallbacks(EmptyRunnable.INSTANCE)
            return
        }
        val act = (owner.fragment.activity as MovieDetailsActivity)
        act.findViewById<FullPlayerView>(R.id.full_player).onVideoResume()
    }
}
