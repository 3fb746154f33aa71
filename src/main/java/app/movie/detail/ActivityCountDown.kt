/*
 * Runs a one-second ad countdown on the movie detail screen, then switches to the main player. The
 * activity gets the countdown as a launchable block from invoke, which calls countDown. Each tick
 * before the last updates the remaining-seconds label. The last tick hides the ad layout and
 * cancels the activity's adJob. It then sets up the full player with the current detail, headers
 * and saved watch position, and starts playback half a second later.
 */
package app.movie.detail

import android.os.Handler
import android.util.ArrayMap
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.media.transfer.EventReporter
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.view.video.FullPlayerView
import com.solrifen.media.xgysnewone.view.video.MyVideoAllCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

object ActivityCountDown {
    /** The countdown as a coroutine block for launch, as the activity builds it. */
    operator fun invoke(act: MovieDetailsActivity, n: Int, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { countDown(act, n) }

    /**
     * With n = 3, the label shows 2 after one second and 1 after two seconds, and playback is set
     * up after three. If n is below 1, nothing happens. If n = 1, the label is never touched and
     * playback is set up after the single initial delay.
     */
    suspend fun countDown(act: MovieDetailsActivity, n: Int) {
        var count = n
        if (count < 1) {
            return
        }
        delay(1000)
        do {
            if (count == 1) {
                val playerView = act.findViewById<FullPlayerView>(R.id.full_player)
                playerView.seekTo(0L)
                act.cancelJob(act.adJob)
                act.findViewById<RelativeLayout>(R.id.layout_ad).setVisibility(View.GONE)
                playerView.setVisibility(View.VISIBLE)
                act.findViewById<TextView>(R.id.text_tips_left).setVisibility(View.VISIBLE)
                val tvOpenVip = act.findViewById<TextView>(R.id.tv_openVip)
                tvOpenVip.text = "开通会员"
                tvOpenVip.setTextColor(act.getResources().getColor(R.color.white))
                playerView.playerImage.visibility = View.VISIBLE

                val video = act.movieViewModel.detail.value
                // 加载封面图
                if (!act.isFinishing) {
                    val img = video?.img ?: ""
                    playerView.loadCoverImage(img)
                }
                // 播放
                playerView.setBottomShow(true)
                val url = video?.playLink
                val headers = act.refererHeaders.value as ArrayMap<String, String>?
                val name = video?.name ?: ""
                playerView.setUp(url, true, null, headers, name)
                // Playback resumes from the view model's saved watch duration, or from the start
                // when none is recorded.
                val seek: Long = act.movieViewModel.watchDuration.value ?: 0L
                playerView.setSeekOnStart(seek)
                playerView.setVideoAllCallBack(object : MyVideoAllCallback() {
                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        // The play link is read again when the error fires, so the report carries
                        // the detail that is current at that moment rather than at setup.
                        EventReporter.INSTANCE.reportPlayError(act.videoId, act.movieViewModel.detail.value?.playLink)
                    }
                })
                // Handler() with no arguments binds to the current thread's Looper, so the delayed
                // start runs on the thread that is running this coroutine.
                val mHandler = Handler()
                mHandler.postDelayed(DelayedPlayRunnable(playerView), 500)
            } else {
                val tvAdTime = act.findViewById<TextView>(R.id.tv_ad_time)
                // The label shows count - 1, so it reaches 1 on the tick just before playback,
                // never 0.
                tvAdTime.text = "VIP会员免广告 " + (count - 1) + '秒'
            }
            // The count is decremented before the check, so the pass with count == 1 is always the
            // last one, and the loop waits one second only between passes.
            if (--count < 1) {
                break
            }
            delay(1000)
        } while (true)
    }

    class DelayedPlayRunnable(private val v: FullPlayerView) : Runnable {
        override fun run() {
            v.startPlayLogic()
        }
    }

}
