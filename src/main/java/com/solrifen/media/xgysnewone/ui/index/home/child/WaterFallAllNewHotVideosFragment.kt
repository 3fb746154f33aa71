/*
 * Shows one paginated waterfall list of videos fetched from the video/moduleDetail endpoint for an
 * id passed in through the fragment's arguments. requestPage sends queryParams with the current
 * page number and hands a successful result to setData, which replaces the adapter's list on page
 * 1 and appends on later pages, or shows a load error on failure. findCachedView keeps a lookup
 * cache of views by id, which onDestroyView empties so that a rebuilt view hierarchy is searched
 * afresh.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.bean.response.HomeTabBean
import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment

import app.net.ApiClient
import app.util.AppUtils

import kotlinx.coroutines.Job

import java.util.HashMap

class WaterFallAllNewHotVideosFragment() : WaterfallVideoListFragment() {
    /**
     * Read once, on first access, from the arguments' id key; it is null when there are no
     * arguments or no id, and buildQueryParams then sends an empty string.
     */
    private val argumentId by lazy(IdArgumentGetter(0,this))
    private val argumentIdAlt by lazy(IdArgumentGetter(1,this))
    companion object{
        const val defaultType=0;

        /** The list of waterfall block [id]; [tab] is not read by the list. */
        @JvmStatic
        fun newInstance(id: String?, tab: HomeTabBean) = WaterFallAllNewHotVideosFragment().apply {
            arguments = android.os.Bundle().apply { putString("id", id) }
        }
    }

    override fun getPaddingTop(): Int =
        AppUtils.dp2px(requireContext(), 0f)

    override fun getPaddingLeft(): Int =
        AppUtils.dp2px(requireContext(), 0f)

    override fun getPaddingRight(): Int =
        AppUtils.dp2px(requireContext(), 0f)

    override fun getPaddingBottom(): Int =
        AppUtils.dp2px(requireContext(), 0f)


    override fun requestPage(): Job {
        // Overwrites only the page entry of queryParams and leaves any other entries as they are,
        // so for example page 3 sends page=3.
        queryParams["page"] = page.toString()
        return ApiClient.launchRequest(
                "video/moduleDetail",
                VideoItemBean::class.java,
                queryParams,
                {
                    setData(it)
                },
                {
                    showLoadError()
                }
        )
    }

    override fun getRequestPath(): String {
        return "video/moduleDetail"
    }

    override fun buildQueryParams(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["id"] = argumentId ?: ""
        params["page"] = page.toString()
        return params
    }


    /**
     * The refresh spinner is stopped and load-more is re-enabled before the branch, so both happen
     * whether or not the page is empty.
     */
    override fun setData(res: List<Any>?) {
        //刷新完成
        (findCachedView(R.id.swipeLayout) as SwipeRefreshLayout?)?.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true

        // Page 1 replaces the whole list: a null or empty result clears it and shows the empty
        // view, and otherwise the empty view is removed before the new list is set.
        if (page == 1) {
            //第一页
            if (res.isNullOrEmpty()) {
                //为空
                adapter.setNewData(null)
                setEmptyView()
            } else {
                //显示新数据
                adapter.removeEmptyView()
                adapter.setNewData(res as ArrayList)
            }
        } else {
            //第x页
            adapter.loadMoreModule.loadMoreComplete()
            // A later page that is null or empty calls loadMoreEnd after loadMoreComplete, so page
            // 4 returning nothing marks the end instead of appending.
            if (res.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(res)
            }
        }
        // Runs after every branch, so all rows are redrawn after both setNewData and addData.
        adapter.notifyDataSetChanged()

    }

    // layout resource id
    override fun getLayoutId(): Int {
        return R.layout.home_waterfall_list
    }

    override fun getEmptyText(): String {
        return "暂无数据"
    }

    /**
     * Serves as the lazy initializer: index 0 and index 1 both return the id argument, and any
     * other index throws NullPointerException when the property is first read.
     */
    class IdArgumentGetter(private val index:Int, private val fragment: WaterFallAllNewHotVideosFragment): () -> String? {
        override operator fun invoke(): String? = when(index){
            0 -> fragment.arguments?.getString("id") ?: null
            1 -> fragment.arguments?.getString("id") ?: null
            else -> throw NullPointerException()
        }
    }
    /**
     * Maps view ids to the views found for them; it is created on the first lookup and cleared,
     * not set to null, in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun clearViewCache(){
        viewCache?.clear()
    }

    /**
     * Clears the cache after the base teardown, so views from the destroyed hierarchy are not
     * returned once the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findCachedView(id:Int): View? {
        if(viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache?.get(id)
        // A miss, or an id that was cached as not found, searches the root view again; while
        // getView is null, nothing is cached and null is returned.
        if(view == null) {
            view = getView()
            if(view == null) {
                return null
            }
            view = view.findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }


}
