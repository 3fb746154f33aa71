/*
 * Applies a line picked from the spinner popup. A new choice updates the label and the view
 * model's playLink and extraText. It also stores the index in the fragment and redraws the adapter
 * so the highlighted row moves. The popup is dismissed in every case.
 */
package app.movie.detail

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.LinkBean
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.ui.movie.SpinnerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment

class SpinnerItemClickListener(private val spinnerAdapter: SpinnerAdapter, private val popupOwner: MovieDescFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val click = adapter.data[pos] as LinkBean
        val owner = spinnerAdapter.owner
        // Tapping the row that is already selected skips this block, so playLink and extraText are
        // not reassigned for an unchanged line.
        if (owner.selectedLinkIndex != pos) {
            val pre = spinnerAdapter.data[pos] as LinkBean
            owner.requireView().findViewById<TextView>(R.id.tv_spinner).text = pre.name
            val act = (owner.activity as MovieDetailsActivity)
            act.movieViewModel.playLink.value = pre.link
            (act.movieViewModel.extraText as MutableLiveData<String>).value = pre.name
            owner.selectedLinkIndex = pos
            // The full redraw is needed because both the old and the new selected rows change
            // their appearance.
            spinnerAdapter.notifyDataSetChanged()
        }
        // spinnerPopup is accessed with a null-safe call, so a missing popup is ignored.
        popupOwner.spinnerPopup?.dismiss()
    }
}
