/*
 * Handles a tap on the line selector label in the movie description. When bean is false, it pauses
 * the player and shows a VIP dialog whose PlayerResumeLambda acts on the result when the dialog
 * closes. When bean is true, it fills the line popup from either preview_links or links and passes
 * the label's current text as the selected line.
 */
package app.movie.detail

import android.widget.TextView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean
import com.solrifen.media.xgysnewone.ui.dialog.PostVipDialog
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel
import com.solrifen.media.xgysnewone.view.video.FullPlayerView

class SpinnerClickLambda(private val bean: Boolean, val fragment: MovieDescFragment, movieViewModel: MovieDetailsViewModel, private val video: VideoDetailBean)
    : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        if (!bean) {
            val act = (fragment.activity as MovieDetailsActivity)
            act.findViewById<FullPlayerView>(R.id.full_player).onVideoPause()
            val dialog = PostVipDialog(
                PlayerResumeLambda(this),
                "您还不是会员\n开通会员可切换更多线路"
            )
            // The dialog is attached to the fragment's child fragment manager, so it is tied to
            // the fragment rather than to the activity.
            dialog.show(fragment.childFragmentManager, "shoePostVipDialog")
        } else {
            // No popup opens while the label text is empty, since that text is what the popup
            // receives as the current selection.
            if (fragment.requireView().findViewById<TextView>(R.id.tv_spinner).text.toString() == "") {
                return
            }
            // A video with an empty link offers its preview lines instead of its full lines. A
            // null list in either branch leaves the tap without effect.
            if (video.link == "") {
                val it = video.preview_links
                if (it != null) {
                    MovieDescFragment.showSpinnerPopup(
                        fragment,
                        it,
                        fragment.requireView().findViewById<TextView>(R.id.tv_spinner).text.toString()
                    )
                }
            } else {
                val it = video.links
                if (it != null) {
                    MovieDescFragment.showSpinnerPopup(
                        fragment,
                        it,
                        fragment.requireView().findViewById<TextView>(R.id.tv_spinner).text.toString()
                    )
                }
            }
        }
    }
}
