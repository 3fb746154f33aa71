/*
 * Handles taps on advertisement items by casting the tapped entry to AdBean and passing it to
 * UrlRouter.openAd, along with the context of the HeadAdapter's host.
 */
package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.bean.response.AdBean
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.media.transfer.UrlRouter

class AdClickListener(
    private val host: HeadAdapter,
    bean: HomeBlockBean
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws ClassCastException if this listener is attached to an adapter whose data
        // holds anything other than AdBean.
        val bean = adapter.data[position] as AdBean
        UrlRouter.openAd(host.host.requireContext(), bean)
    }
}
