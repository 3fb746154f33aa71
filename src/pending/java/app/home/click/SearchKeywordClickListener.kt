package app.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.ui.index.home.HomeTabFragment
import com.solrifen.media.xgysnewone.ui.search.SearchResultActivity
import e.a.a.a.a.h.c

/**
 * Applies a tapped keyword string to the search screen.
 */
class SearchKeywordClickListener(
    private val host: HomeTabFragment.HeadAdapterHost.InitWaterFallLambda
) : c {

    override fun a(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val content = adapter.data[position] as String
        // Data is reset even when the host activity is not a SearchResultActivity, in which case
        // the keyword is dropped.
        host.host.host.fragment.resetData()
        val activity = host.host.host.fragment.activity
        if (activity is SearchResultActivity) {
            activity.setKeyword(content)
        }
    }
}
