/*
 * Shows a paged waterfall list of videos, filtered by strings taken from the fragment arguments.
 * buildQueryParams turns those arguments into request parameters. Each page is requested from the
 * "url" argument, or from "video/search" when that argument is absent. Inside
 * SearchResultActivity, a non-empty result gets one extra item that carries random hot search
 * words. Anywhere else, videoItems is replaced by the current page before setData runs.
 */
package com.solrifen.media.xgysnewone.ui.search

import app.net.ApiClient
import app.util.AppUtils
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment
import kotlinx.coroutines.Job

class CVFragment : WaterfallVideoListFragment() {

    /**
     * Each argument is read once, on first use, and is null when there are no arguments or the key
     * is missing.
     */
    private val user_id by lazy {
        arguments?.getString("user_id")
    }

    private val keywords by lazy {
        arguments?.getString("keywords")
    }

    private val order_by by lazy {
        arguments?.getString("order_by")
    }

    private val canvas by lazy {
        arguments?.getString("canvas")
    }

    private val tags by lazy {
        arguments?.getString("tags")
    }

    private val categories by lazy {
        arguments?.getString("categories")
    }

    private val url by lazy {
        arguments?.getString("url")
    }

    override fun getPaddingLeft(): Int {
        return AppUtils.dpToPx(requireContext(), 2.0f)
    }

    override fun getPaddingRight(): Int {
        return AppUtils.dpToPx(requireContext(), 2.0f)
    }

    override fun getPaddingTop(): Int {
        return AppUtils.dpToPx(requireContext(), 0.0f)
    }

    override fun requestPage(): Job {
        // The current page number is written into queryParams just before the call, so every
        // request carries the page being loaded.
        queryParams["page"] = page.toString()
         return ApiClient.RequestHelper.launchRequest(requestUrl(),VideoItemBean::class.java,queryParams,{

             hideLoading()

             //检查是否为搜索页
             if (activity is SearchResultActivity) {
                 // The list is copied so it can be extended; a null result stays null.
                 val newList = it?.toMutableList()

                 //热门搜索词也得放视频列表里
                 // 生成6个随机搜索词
                 val keywords = MyApp.getInstance().randomSixKeywords()
                 //解析热门搜索词
                 if (AppUtils.isNotEmpty(keywords)) {
                     // The hot-word item is added only when the page has videos and keywords
                     // exist, so an empty page stays empty; for example, 10 videos become 11
                     // items, with the last one holding the keywords.
                     if (newList != null && AppUtils.isNotEmpty(newList)) {

                         val hotWordBean = VideoItemBean()
                         hotWordBean.hotKeyWords = keywords
                         newList.add(hotWordBean)
                     }
                 }
                 setData(newList)
             } else {

                 // videoItems is created on the first response and reused after that.
                 if (videoItems == null) {
                     videoItems = ArrayList()
                 } else {
                     videoItems!!.clear()
                 }
                 // A null list adds nothing; videoItems is emptied first so it holds only this
                 // page, not earlier pages.
                 it?.let { list -> videoItems!!.addAll(list) }
                 setData(it)
             }

        },{
            // A failed request hides the spinner and shows the error state instead of data.
            hideLoading()
            showLoadError()
        })

    }

    fun requestUrl(): String {
        return url ?: "video/search"
    }

    /** The short player pages through this list's own endpoint (the love, buy or history list). */
    override fun getRequestPath(): String = requestUrl()

    /**
     * Every key is always sent; a missing argument is sent as an empty string, never left out.
     */
    override fun buildQueryParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["user_id"] = user_id ?: ""
        params["keywords"] = keywords ?: ""
        params["order_by"] = order_by ?: ""
        params["canvas"] = canvas ?: ""
        params["tags"] = tags ?: ""
        params["categories"] = categories ?: ""
        return params
    }

    /** The request parameters the canvas chips of the history page change. */
    fun requestParams(): HashMap<String, String> = queryParams

    /**
     * Both this property and requestParams() return the live queryParams map, so a change made by
     * a caller is sent with the next page request.
     */
    val requestParams: HashMap<String, String>
        get() = queryParams

    /** Reloads from page 1 with the current parameters. */
    fun reload() = resetData()

    /**
     * Does the same as reload().
     */
    fun refresh() = resetData()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
