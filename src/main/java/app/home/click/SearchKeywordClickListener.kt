/*
 * Treats a tapped string item as a new search keyword. The HeadAdapter's host is reset, and if
 * that host sits in a SearchResultActivity, the keyword is passed on to it.
 */
package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter
import com.solrifen.media.xgysnewone.ui.search.SearchResultActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchKeywordClickListener(
    private val host: HeadAdapter
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val content = adapter.data[position] as String
        host.host.resetData()
        val activity = host.host.activity
        // With any other activity, or none, the reset above still happens but no keyword is set.
        if (activity is SearchResultActivity) {
            activity.setKeyword(content)
        }
    }
}
