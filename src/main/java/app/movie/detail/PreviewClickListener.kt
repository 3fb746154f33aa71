/*
 * Opens the full-screen image preview when an image in the description's list is tapped, starting
 * at the tapped position.
 */
package app.movie.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel
import com.solrifen.media.xgysnewone.ui.preview.PreviewImageActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class PreviewClickListener(video: VideoDetailBean, private val owner: MovieDescFragment, movieViewModel: MovieDetailsViewModel, bean: VideoDetailBean)
    : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = ArrayList<String>()
        // Copies the adapter's items into a new list of strings. Any item that is not a String
        // makes the cast throw.
        adapter.data.forEach { list.add(it as String) }
        PreviewImageActivity.start(owner.requireContext(), position, list)
    }
}
