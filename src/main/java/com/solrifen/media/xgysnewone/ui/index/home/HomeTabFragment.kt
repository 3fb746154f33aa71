/*
 * Shows one home tab as a pull-to-refresh vertical list drawn by HeadAdapter, paged from two
 * endpoints. While the waterfall block has no items, requestPage loads video/index pages of blocks
 * and appends them to blockList. Once a response carries a waterfall block, that block is added
 * last and load-more switches to video/moduleDetail pages, which append videos to the waterfall's
 * own items. Refresh clears the shared lists and resets the counters before reloading. A failure
 * replaces the list with an error view whose retry button calls requestPage again.
 */
package com.solrifen.media.xgysnewone.ui.index.home

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.event.EventWaterFallChange
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.HomeTabBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.core.BaseListFragment
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationV2
import com.kaopiz.kprogresshud.KProgressHUD
import app.net.ApiClient
import app.util.AppUtils
import app.log.LogUtils
import kotlinx.android.synthetic.main.home_tab_fragment.*
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabFragment : BaseListFragment<TopViewModel>() {
    //当前tab id
    private val tabId: String by lazy {
        // If the argument is missing, an empty tab_id is sent to video/index.
        arguments?.getString("tab_id") ?: ""
    }

    private val topViewModel: TopViewModel by viewModels()
    /**
     * HeadAdapter sets this on the first waterfall bind and reuses it for every later bind.
     * onEventWaterFallChange notifies its adapter.
     */
    var waterfallView: RecyclerView? = null

    /**
     * Once this block has items, load-more requests its moduleDetail pages instead of further
     * video/index pages.
     */
    var waterfallBlock: HomeBlockBean? = null
    /**
     * headAdapter receives this list through setNewData. Later pages are appended here and then
     * announced with notifyItemRangeInserted, which sizes the range from headAdapter.data.
     */
    var blockList: ArrayList<HomeBlockBean>? = null
    var waterfallBlocks: ArrayList<HomeBlockBean>? = null

    var videoList: ArrayList<VideoItemBean>? = arrayListOf()
    var currentPage = 1
    /**
     * Sent as the page to video/moduleDetail. onEventWaterFallChange also uses it to choose
     * between a range update and a full refresh.
     */
    var modulePage = 1
    /**
     * Built lazily, so a single adapter bound to this fragment is created on first use in
     * initViews2.
     */
    private val headAdapter: HeadAdapter by lazy { HeadAdapter(this, null) }

    val loadingDialog: KProgressHUD by lazy {
        KProgressHUD(activity).apply {
            setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            setCancellable(true)
        }
    }

    /**
     * Resets the counters and recreates the waterfall block and block list before calling
     * super.initViews2. It then shows the spinner, registers for EventBus, wires refresh and
     * load-more, sets up the list, and observes the view model's loading state.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SuspiciousIndentation")
    override fun initViews2() {
        currentPage = 1
        modulePage = 1
        waterfallBlock = HomeBlockBean()
        blockList = arrayListOf()
        super.initViews2()
        loadingDialog.setLabel("Loading...")
        loadingDialog.show()
        // The isRegistered check stops a repeated initViews2 from registering twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().apply {
            if (!isRegistered(this@HomeTabFragment)) {
                register(this@HomeTabFragment)
            }
        }
        //请求数据
        main_refresh_layout_new.apply {
            // The waterfall items are cleared, so the next requestPage finds them empty and goes
            // back to video/index. resetNoMoreData lets load-more work again after an earlier
            // no-more-data state.
            setOnRefreshListener {
                currentPage = 1
                modulePage = 1
                waterfallBlock?.items?.clear()
                waterfallBlocks?.clear()
                blockList?.clear()
                videoList?.clear()
                refreshData()
                main_refresh_layout_new.resetNoMoreData()
            }
            // The counter that is bumped depends on which endpoint serves the next page:
            // modulePage while the waterfall has items, currentPage otherwise. page is incremented
            // in both cases, and video/index sends page.
            setOnLoadMoreListener {
                if (waterfallBlock?.items?.isNotEmpty() == true) {
                    modulePage++
                } else {
                    currentPage++
                }
                page++
                loadJob = requestPage()
            }
        }

        recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            if (itemDecorationCount == 0)
                addItemDecoration(ItemDecorationV2(AppUtils.dpF(requireContext(), 0f)))
            adapter = headAdapter
        }
        // Glide requests pause while the list is dragged or settling and resume once scrolling is
        // idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //重新开始
                    Glide.with(this@HomeTabFragment).resumeRequests()
                } else {
                    //暂停
                    Glide.with(this@HomeTabFragment).pauseRequests()
                }
            }
        })
        // The HUD from showLoading follows the view model's isLoading flag.
        topViewModel.loadingState.observe(this, Observer { progress ->
            if (progress.isLoading) {
                showLoading(null, true)
            } else {
                dismissLoading()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initViews2.
        EventBus.getDefault().unregister(this@HomeTabFragment)
    }

    //影片瀑布流刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventWaterFallChange(eventWaterFallChange: EventWaterFallChange) {
        // This event is delivered on the main thread. After the first module page, only the last
        // videoList.size rows of the waterfall adapter are notified; for example, 30 rows with
        // size 10 notifies positions 20 to 29. Otherwise the whole adapter is refreshed.
        if (modulePage > 1) {
            if (waterfallView?.adapter?.itemCount != null) {
                val itemCount = waterfallView?.adapter?.itemCount
                val size = videoList?.size
                waterfallView?.adapter?.notifyItemRangeChanged(itemCount!! - size!!, size)
            }
        } else {
            waterfallView?.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /** Page counter that TopViewModel.loadInfo sends. */
        @JvmField
        var tabPage = 1

        /**
         * Hides the loading image, progress bar and refresh layout, shows error_view and clears
         * the status text. Retry calls requestPage with the current page and modulePage, and a
         * successful response hides error_view and shows the list again.
         */
        fun showErrorState(fragment: HomeTabFragment) {
            fragment.iv_shape_loading.visibility = View.GONE
            fragment.error_view.visibility = View.VISIBLE
            fragment.progressBar.visibility = View.GONE
            fragment.text_loading_state.text = ""
            fragment.main_refresh_layout_new.visibility = View.GONE
            fragment.btn_retry.apply {
                AppUtils.setDebounceClick(this) {
                    fragment.requestPage()
                }
            }
        }
    }

    /**
     * Returns the same layout as getLayout, and also resets both page counters.
     */
    override fun getLayoutId(): Int {
        currentPage = 1
        modulePage = 1
        return R.layout.home_tab_fragment
    }

    override fun getLayout(): Int {
        return R.layout.home_tab_fragment
    }

    override fun bindItem(holder: BaseViewHolder, item: TopViewModel) {
    }

    /**
     * Both success paths first dismiss the spinner, hide the loading and error views and show the
     * list. Each error path reports its own index to showLoadErrorHandler.
     */
    override fun requestPage(): Job {
        main_refresh_layout_new.setEnableRefresh(true)
        // The !! requires waterfallBlock and its items to be non-null. initViews2 and each
        // waterfall response set waterfallBlock.
        if (waterfallBlock?.items?.size!! > 0) {
            val params = hashMapOf("id" to (waterfallBlock?.id ?: ""), "page" to modulePage.toString())
            return ApiClient.doPostDefaults(url = "video/moduleDetail", clazz = VideoItemBean::class.java, params = params, onSuccess = { list ->
                LogUtils.log("")
                main_refresh_layout_new.finishRefresh()
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                iv_shape_loading.visibility = View.GONE
                error_view.visibility = View.GONE
                main_refresh_layout_new.visibility = View.VISIBLE
                if (list != null) {
                    // A null or empty page marks no more data. Otherwise the videos are appended
                    // to the waterfall block's own list, and the outer adapter is fully
                    // re-notified so the waterfall block rebinds.
                    if (list.isEmpty()) {
                        LogUtils.log("")
                        main_refresh_layout_new.finishLoadMoreWithNoMoreData()
                    } else {
                        LogUtils.log("" + waterfallBlock?.items?.size)
                        waterfallBlock?.items?.addAll(list)
                        headAdapter.notifyDataSetChanged()
                        main_refresh_layout_new.finishLoadMore()
                    }
                } else {
                    main_refresh_layout_new.finishLoadMoreWithNoMoreData()
                }
            }, onError = {
                showLoadErrorHandler(this@HomeTabFragment, 0)
            })
        } else {
            LogUtils.log("AAAAA========2---currentPage=" + page)
            return ApiClient.doPost(url = "video/index", clazz = HomeTabBean::class.java, params = hashMapOf("tab_id" to tabId, "page" to page.toString()), onSuccess = {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                iv_shape_loading.visibility = View.GONE
                error_view.visibility = View.GONE
                main_refresh_layout_new.visibility = View.VISIBLE

                LogUtils.log("")
                if (it?.waterfall != null) {
                    // A waterfall response appends the filtered modules and then adds the
                    // waterfall block last. It re-sets the whole list, so from then on load-more
                    // uses moduleDetail.
                    waterfallBlocks = arrayListOf()
                    waterfallBlock = HomeBlockBean()
                    waterfallBlock = it?.waterfall
                    val blockFilterList = arrayListOf<HomeBlockBean>()
                    if (it?.modules != null) {
                        for (blockBean in it?.modules!!) {
                            if (blockBean.style == 2.toString() && blockBean.items.size == 0) {
                                // empty style-2 block is skipped
                            } else {
                                blockFilterList.add(blockBean)
                            }
                        }
                    }
                    blockList?.addAll(blockFilterList)
                    LogUtils.log("" + (waterfallBlock?.items?.size))
                    waterfallBlocks?.add(waterfallBlock as HomeBlockBean)
                    if (blockList != null) {
                        blockList?.addAll(waterfallBlocks as ArrayList<HomeBlockBean>)
                    }
                    headAdapter.setNewData(blockList)
                    headAdapter.notifyDataSetChanged()
                    main_refresh_layout_new.finishRefresh()
                    main_refresh_layout_new.finishLoadMore()
                    LogUtils.log("")
                } else {
                    LogUtils.log("")
                    if (it != null) {
                        LogUtils.log("")
                        // An empty modules list ends paging. A null modules list falls through,
                        // adds nothing and still finishes both loads.
                        if (it.modules != null && it.modules!!.size == 0) {
                            LogUtils.log("")
                            main_refresh_layout_new.finishLoadMoreWithNoMoreData()
                        } else {

                            LogUtils.log("")
                            val blockFilterList = arrayListOf<HomeBlockBean>()
                            if (it.modules != null) {
                                for (blockBean in it.modules!!) {
                                    if (blockBean.style == 2.toString() && blockBean.items.size == 0) {
                                        // empty style-2 block is skipped
                                    } else {
                                        blockFilterList.add(blockBean)
                                    }
                                }
                            }
                            blockList?.addAll(blockFilterList)

                            // Page 1 replaces the adapter data with blockList. Later pages notify
                            // only the range appended at the end; for example, data size 12 after
                            // adding 4 gives notifyItemRangeInserted(8, 4).
                            if (page == 1) {
                                LogUtils.log("")
                                headAdapter.setNewData(blockList)
                                headAdapter.notifyDataSetChanged()
                            } else {
                                LogUtils.log("")
                                headAdapter.notifyItemRangeInserted(headAdapter.data.size - blockFilterList.size, blockFilterList.size)
                            }

                            main_refresh_layout_new.finishRefresh()
                            main_refresh_layout_new.finishLoadMore()
                        }
                    } else {
                        // A null response only ends the refresh animation.
                        main_refresh_layout_new.finishRefresh()
                    }
                }
            }, onError = {
                showLoadErrorHandler(this@HomeTabFragment, 1)
            })
        }
    }

    /**
     * @param index 0:瀑布流分页 1:列表分页
     */
    private fun showLoadErrorHandler(fragment: HomeTabFragment, index: Int) {
        // The index only changes the log call; both indexes share the same error handling below.
        if (index == 1) {
            LogUtils.log("")
        }
        if (fragment.loadingDialog.isShowing) {
            fragment.loadingDialog.dismiss()
        }
        showErrorState(fragment)
        fragment.main_refresh_layout_new.finishRefresh()
    }
}
