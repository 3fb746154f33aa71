/*
 * Starts MovieDetailsActivity for the tapped VideoItemBean, using the activity of the
 * HeadAdapter's host.
 */
package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class MovieDetailsItemClickListener(
    private val host: HeadAdapter,
    bean: HomeBlockBean
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoItemBean
        // The force-unwrap means every tapped item must carry a non-null id; a null id throws
        // before the activity is started.
        MovieDetailsActivity.start(host.host.requireActivity(), bean.id!!)
    }
}
