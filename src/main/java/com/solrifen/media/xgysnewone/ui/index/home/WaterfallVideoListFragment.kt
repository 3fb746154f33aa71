/*
 * Shows a two-column staggered list of video cards, loaded one page at a time from a server path,
 * and sends each tap to the right screen for the item's kind. requestPage writes the current page
 * number into the cached queryParams, sends the request and passes the results to setData. When
 * the host activity is SearchResultActivity, it first appends a synthetic item that carries
 * keywords from MyApp. Otherwise it also copies the results into videoItems. convert draws each
 * row as either that keyword grid or a normal or ad video card, while subclasses supply
 * buildQueryParams and may override getRequestPath.
 */
package com.solrifen.media.xgysnewone.ui.index.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.dipToPx
import app.ext.dpToPx
import app.net.ApiClient
import app.media.transfer.UrlRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.core.BaseListFragment
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.ui.search.SearchResultActivity
import com.solrifen.media.xgysnewone.view.decoration.WaterfallItemDecoration
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import kotlinx.coroutines.Job
import unnamed.VideoCardBinder.bindCard

abstract class WaterfallVideoListFragment : BaseListFragment<Any>() {

    /**
     * Outside SearchResultActivity this is emptied and refilled with each delivered page, so it
     * holds only the latest page, not every page loaded so far.
     */
    var videoItems = ArrayList<VideoItemBean>()

    /**
     * 当前查询条件缓存
     */
    val queryParams: HashMap<String, String> by lazy { buildQueryParams() }

    override fun getItemLayoutId(): Int = R.layout.item_waterfall_home_video

    override fun getPaddingLeft(): Int =
        requireContext().dpToPx(5f)


    override fun getPaddingRight(): Int =
        requireContext().dpToPx(5f)

    /**
     * Two equal vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
     * spans to close gaps, so each card stays in the column it was first laid out in.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }

    /** A tap on the video card reaches onItemChildClick, which opens the video. */
    override fun initChildClickIds() {
        addChildClickViewIds(R.id.llVideo)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Every row that requestPage supplies is a VideoItemBean, and the keyword row hides
        // llVideo, so only real cards reach this cast.
        val item = adapter.data[position] as VideoItemBean

        // The checks run in order: ads go to UrlRouter, long videos go to MovieDetailsActivity,
        // and only the remaining short videos open the play list.
        if (item.isAd) {
            UrlRouter.openAd(requireContext(), item.ad)
            return
        }
        if (item.isLong()) {
            MovieDetailsActivity.start(requireActivity(), item.id)
            return
        }
        // Copies queryParams so the play-list keys never leak into the next page request here. The
        // play list starts from page "1" at the tapped video.
        val params = HashMap(queryParams).apply {
            put("page", "1")
            put("video_id", item.id ?: "")
            put("canvas", "short")
        }
        PlayListActivity.start(requireContext(), params = params, requestPath = getRequestPath())
    }

    override fun requestPage(): Job? {
        // page comes from BaseListFragment; it is written into the shared map just before each
        // request.
        queryParams["page"] = page.toString()
        return ApiClient.launchRequest(
            getRequestPath(), VideoItemBean::class.java, queryParams,
            {
                hideLoading()
                if (activity is SearchResultActivity) {
                    //进来的时候,要插入一个伪数据
                    val vvv = it?.toMutableList()
                    //随机6个热词,构建一个假视频item追加到列表末尾
                    val hotWords = MyApp.instance().randomSixKeywords()
                    // The keyword item is appended only when both the page and the keyword list
                    // are non-empty, so an empty result stays empty. For example, 10 results
                    // become 11 rows, and the last one is the keyword grid.
                    if (vvv != null && hotWords.isNotEmpty() && vvv.isNotEmpty()) {
                        val vvvv=VideoItemBean()
                        vvvv.hotKeyWords=hotWords
                        vvv.add(vvvv)
                    }

                    setData(vvv)
                } else {
                    videoItems?.clear() ?: run { videoItems = ArrayList<VideoItemBean>() }
                    // A null result is treated as an empty page.
                    videoItems.addAll(((it ?: mutableListOf()) as ArrayList<VideoItemBean>))
                    setData(it)
                }
            }, {
                // On failure the loader is hidden and the error state shown, and queryParams keeps
                // the page number that failed.
                hideLoading()
                showLoadError()
            })
    }

    /**
     * item 加载
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as VideoItemBean
        val llVideo = holder.getView<LinearLayout>(R.id.llVideo)
        val llHot = holder.getView<LinearLayout>(R.id.llHot)

        // A hot-word item hides the video card and shows a nested grid of keywords in the same
        // cell.
        if (data.isHotWordsItem()) {
            llVideo.visibility = View.GONE
            llHot.visibility = View.VISIBLE

            // 热词列表
            val rv = holder.getView<RecyclerView>(R.id.rv)
            // The grid does no scrolling of its own, so drag gestures scroll the outer waterfall.
            rv.isNestedScrollingEnabled = false // 禁用内部滚动，以支持外部滚动

            // 首次绑定时初始化列表
            if (rv.adapter == null) {
                // 使用 GridLayoutManager 实现两列排版
                val layoutManager = GridLayoutManager(requireContext(), 2)
                rv.layoutManager = layoutManager

                // 添加间距装饰
                // 这个判断是为了避免重复添加相同的装饰器，当view被回收复用时
                if (rv.itemDecorationCount == 0) {
                    val builder = GridItemDecoration.Builder(context)
                    builder.setColorRes(R.color.transparent)
                    builder.horizontalSpan = requireContext().dipToPx(7.5)
                    builder.verticalSpan = requireContext().dipToPx(7.5)
                    builder.showLastLine = false
                    builder.showSideLines = false
                    builder.noLastDecoration = false

                    rv.addItemDecoration(GridItemDecoration(builder))
                }

                // 手动创建 Adapter 并绑定点击事件
                val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_category, null) {
                    override fun convert(vh: BaseViewHolder, item: String) {
                        vh.setText(R.id.tvCategory,item)

                    }
                }

                // 设置 Adapter 的点击事件
                adapter.setOnItemClickListener { baseAdapter, view, position ->
                    val hotWord = baseAdapter.data[position] as? String
                    if (hotWord != null) {
                        // 跳转到热词搜索结果
                        SearchResultActivity.start(requireContext(),hotWord)
                    }
                }

                // 将 Adapter 设置给 RecyclerView
                rv.adapter = adapter

                // 为 Adapter 设置数据
                adapter.setNewData(data.hotKeyWords)
            }
        } else {
            llVideo.visibility = View.VISIBLE
            llHot.visibility = View.GONE

            val ad = data.isAd
            // Both default to 1 and keep that value when toInt throws on the ad or video
            // dimension.
            var clickW = 1
            var clickH = 1
            try {
                clickW = (if (ad) data.ad.width else data.width).toInt()
            } catch (e: Exception) {

            }
            try {
                clickH = (if (ad) data.ad.height else data.height).toInt()
            } catch (e: Exception) {

            }

            // bindCard fills the shared card views, including the cover. The badges below then
            // show ivAdTag for ads and llCoin for every other video.
            bindCard(requireContext(), holder, data, loadCover = true)
            val ivAdTag = holder.getView<ImageView>(R.id.ivAdTag)
            val llCoin = holder.getView<TextView>(R.id.llCoin)
            if (ad) {
                ivAdTag.visibility = View.VISIBLE
                llCoin.visibility = View.GONE
            } else {
                ivAdTag.visibility = View.GONE
                llCoin.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Spacing of 2 dp, converted to pixels for the current screen.
        return WaterfallItemDecoration(requireContext().dpToPx(2f))
    }

    /**
     * 构建请求参数
     */
    abstract fun buildQueryParams(): HashMap<String, String>

    /**
     * 请求地址
     */
    open fun getRequestPath(): String {
        // Both requestPage and the play list launched in onItemChildClick use this path, so an
        // override changes both.
        return "video/search"
    }
}
