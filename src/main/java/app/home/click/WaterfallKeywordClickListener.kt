/*
 * Reruns a search in WaterfallVideoListFragment with a tapped keyword. It stores the keyword in
 * the fragment's query parameters, shows a loading indicator, resets the data, and passes the
 * keyword to a hosting SearchResultActivity.
 */
package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment
import com.solrifen.media.xgysnewone.ui.search.SearchResultActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class WaterfallKeywordClickListener(
    private val fragment: WaterfallVideoListFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val content = adapter.data[position] as String
        // The keyword is stored before resetData runs, so any request made during the reset can
        // read the new keywords value.
        fragment.queryParams["keywords"] = content
        fragment.showLoading("加载中...", true)
        fragment.resetData()
        val activity = fragment.activity
        if (activity is SearchResultActivity) {
            activity.setKeyword(content)
        }
    }
}
