/*
 * Shows one category's home page: a title, an optional ad banner and a pager of feed fragments,
 * with pull-to-refresh, a retry panel and a loading indicator. Loading starts in initEvents, which
 * fetches the category's tabs through topViewModel and observes three streams. Each tabs result
 * merges into homeTab, builds a new hot-videos fragment, fills the banner from the first module
 * and binds the pager to the tab strip. The loading stream switches between the content and the
 * error panel. The progress stream drives the spinner and the retry button. The refresh listener
 * acts on whichever hot-videos fragment is current.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ext.clickWithTrigger
import app.media.transfer.UrlRouter
import com.flyco.tablayout.SlidingTabLayout
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.HomeTabBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.solrifen.media.xgysnewone.utils.banner.BannerAdapterImp
import com.solrifen.media.xgysnewone.view.ProgressButton
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class WaterFallNewFragment : BaseViewModelFragment() {
    /**
     * Starts non-null and is only ever merged into, never set to null, so the let block in the
     * tabs observer always produces a fragment.
     */
    private var homeTab: HomeTabBean? = HomeTabBean()//数据源
    /**
     * Sent unchanged to fetchTab on the first load and on every retry; an empty value is passed
     * through as is.
     */
    var categoryId: String = ""//tab分类id

    //tab标题
    private val tabTitles by lazy {
        // A single title, so the pager keeps one page offscreen and the tab strip shows one tab.
        arrayListOf("热门")
    }


    /**
     * Refresh acts on this placeholder until the first tabs result replaces it with a fragment
     * that carries the waterfall id.
     */
    private var hotVideosFragment: WaterFallAllNewHotVideosNewFragment? =
        WaterFallAllNewHotVideosNewFragment().apply {
        }
    private val fragments by lazy { arrayListOf<Fragment>() }

    private val pagerAdapter by lazy {
        ViewPagerAdapter(
            childFragmentManager, fragments
        )
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_water_new

    private val topViewModel: TopViewModelNew by viewModels()

    override fun getViewModel(): BaseViewModel =
        topViewModel

    override fun initListener() {
         // Clears the feed's current list before asking it to reload. The refresh indicator closes
         // after a fixed 100 ms rather than when the reload finishes.
         requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                hotVideosFragment?.adapter?.data?.clear()
                hotVideosFragment?.refreshData()

                requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new).postDelayed({
                    requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new).finishRefresh()
                }, 100)
            }
        })
    }

    override fun initEvents() {
        topViewModel.run {
            // The first load passes true and the retry button passes false.
            fetchTab(categoryId, true)
            tabs.observe(this@WaterFallNewFragment, Observer {
                hideLoading()
                if (it.modules != null) {
                    // Only fields present in this result overwrite homeTab, so a missing field
                    // keeps the earlier value.
                    homeTab?.modules = it.modules
                }
                if (it.waterfall != null) {
                    homeTab?.waterfall = it.waterfall
                }
                // This reads the emitted value, not homeTab, so a null waterfall in the response
                // leaves the id null.
                val id = it.waterfall?.id
                //人气
                hotVideosFragment = homeTab?.let { tab ->
                    //已有共享数据时才更新
                    if (WaterFallAllNewHotVideosNewFragment.homeTab != null) {
                        // The shared value is replaced only once something has already set it;
                        // otherwise it stays null.
                        WaterFallAllNewHotVideosNewFragment.homeTab = tab
                    }
                    // A new fragment on every emission, with the id argument possibly null.
                    WaterFallAllNewHotVideosNewFragment().apply {
                        arguments = Bundle().apply {
                            putString("id", id)
                        }
                    }
                }
                // The !! holds because homeTab is never null. Each emission appends another page
                // to the list.
                fragments.add(hotVideosFragment!!)



                // A missing waterfall leaves the title as null text.
                requireView().findViewById<TextView>(R.id.tv_title).text = it.waterfall?.name


                // This reads the emitted modules directly; a null list hides the banner like an
                // empty one.
                if (it.modules.isNullOrEmpty()) {
                    //隐藏banner
                    requireView().findViewById<View>(R.id.layout_banner_single).visibility = View.GONE
                } else {
                    //展示
                    requireView().findViewById<View>(R.id.layout_banner_single).visibility =
                        View.VISIBLE
                    //初始化banner

                    //banner规则 单张情况下不能滑动到第二张
                    requireView().findViewById<Banner<String, BannerAdapterImp>>(R.id.banner)
                        .setIntercept(it.modules[0].ads.size != 1).run {
                            // From the line above, one ad gives setIntercept(false) so it cannot
                            // swipe; three ads give true.
                            addBannerLifecycleObserver(this@WaterFallNewFragment)
                            // Only the first module's ads are shown, and each ad's content is
                            // passed as the banner item.
                            setAdapter(BannerAdapterImp(requireContext(),
                                it.modules[0].ads.map { it.content },
                                ratio = 0.0))
                            // The position indexes the same first-module ads list, so the clicked
                            // page opens the matching ad.
                            setOnBannerListener { _, position ->
                                UrlRouter.openAd(
                                    requireContext(),
                                    it.modules[0].ads[position]
                                )
                            }
                            setIndicator(RectangleIndicator(requireContext()))
                            addOnPageChangeListener(object : OnPageChangeListener {
                                override fun onPageScrolled(
                                    p0: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }

                                override fun onPageSelected(p0: Int) {
                                    // The modulo keeps a looping page number inside the ads list;
                                    // with 3 ads, page 4 shows the name of ad 1.
                                    requireView().findViewById<TextView>(R.id.tv_adName).text =
                                        it.modules[0].ads[p0 % it.modules[0].ads.size].name
                                }

                                override fun onPageScrollStateChanged(p0: Int) {

                                }

                            })
                            // Starts automatic paging after the adapter, click handler, indicator
                            // and listener are in place.
                            start()
                        }
                }


                requireView().findViewById<ViewPager>(R.id.main_feeds_viewpager).run {
                    // Set to the title count, which is 1, not to the number of fragments in the
                    // list.
                    offscreenPageLimit = tabTitles.size//预加载全部的页面
                    adapter = pagerAdapter
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {

                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })
                }
                //为ViewPager绑定SlidingTabLayout
                requireView().findViewById<SlidingTabLayout>(R.id.tabLayoutn).apply {
                    // Binds the strip with the one-title array, whatever the number of fragments
                    // added.
                    setViewPager(
                        requireView().findViewById(R.id.main_feeds_viewpager),
                        tabTitles.toTypedArray()
                    )
                }

            })

            loading.observe(this@WaterFallNewFragment, Observer {
                //隐藏轮播图
                if (homeTab?.modules != null && homeTab?.modules!!.size == 0) {
                    requireView().findViewById<View>(R.id.layout_banner_single).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.layout_banner_single).visibility = View.VISIBLE
                }
                hideLoading()
                // True shows the feed and hides the error panel; false does the reverse and arms
                // the retry button.
                if (it) {
                    requireView().findViewById<FrameLayout>(R.id.error_view).visibility =
                        View.GONE
                    requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.error_view).visibility =
                        View.VISIBLE
                    requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new).visibility =
                        View.GONE

                    //重试
                    requireView().findViewById<ProgressButton>(R.id.btn_retry).clickWithTrigger {
                        // The button shows progress until progressState reports not loading, which
                        // resets it.
                        it.setProgress(true)
                        fetchTab(categoryId, false)
                    }
                }
            })


            progressState.observe(this@WaterFallNewFragment) {

                // Any state that is not loading clears the retry progress and hides the spinner,
                // so both end together.
                when (it.loading) {
                    true -> {
                        showLoading(null, true)
                    }
                    else -> {
                        //隐藏重试
                        requireView().findViewById<ProgressButton>(R.id.btn_retry).setProgress(false)
                        hideLoading()
                    }
                }
            }

        }
    }


    /**
     * Defers to the base class only; the observers above use the fragment itself, not its view, as
     * lifecycle owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()



    }


}
