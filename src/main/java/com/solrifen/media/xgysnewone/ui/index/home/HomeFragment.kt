/*
 * Builds the home screen's tabbed pager: a fixed subscription tab followed by the tabs held in
 * system info, each mapped to a page fragment by its kind and id. The menu list is computed once
 * and then drives both the titles and the fragments, so both stay in the same order and tab i
 * always shows page i. initViews wires the search box, the creator-center button and the pager,
 * then binds the SlidingTabLayout to the pager and selects the second page when there is one.
 */
package com.solrifen.media.xgysnewone.ui.index.home

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ext.clickWithTrigger
import com.flyco.tablayout.SlidingTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.solrifen.media.xgysnewone.ui.index.home.child.HomeSubscriptionFragment
import com.solrifen.media.xgysnewone.ui.index.home.child.WaterFallNewFragment
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreateCenterActivity
import com.solrifen.media.xgysnewone.ui.index.medialib.child.SettledActivity
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity
import com.solrifen.media.xgysnewone.ui.web.WebFragment
import com.qunidayede.supportlibrary.core.view.BaseFragment

class HomeFragment : BaseFragment() {

    /**
     * Invoking DefaultMenusProvider gives the menu list once, on first access, so later changes to
     * system info tabs are not seen by this fragment instance.
     */
    private val menus by lazy { DefaultMenusProvider() }

    /**
     * Titles come from the same menu list as fragments, which keeps tab labels aligned with pages
     * by index.
     */
    val titles by lazy { menus.map { it.name } }

    private val fragments by lazy {
        // The branches are checked in order: subscription, then web, then the listed ids; any
        // other menu becomes a HomeTabFragment list page.
        menus.map {
            when {
                it.isSubscription() -> HomeSubscriptionFragment()
                it.isWeb() -> {
                    //Web
                    val url = it.link
                    WebFragment().apply {
                        val bundle = Bundle()
                        // The web page receives its link only through the "KEY_URL" argument.
                        bundle.putString("KEY_URL", url)
                        arguments = bundle
                    }
                }
                //新分类页面使用瀑布流
                it.id == "17"
                        || it.id == "19"
                        || it.id == "61"
                        || it.id == "62"
                        || it.id == "63"
                        || it.id == "64"
                        || it.id == "65"
                        || it.id == "66"
                        || it.id == "67"
                        || it.id == "68"
                        || it.id == "22"
                -> {
                    val id = it.id
                    WaterFallNewFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("tab_id", id)
                        // The id reaches the waterfall page twice, as the "tab_id" argument and
                        // directly through categoryId.
                        categoryId = id
                        arguments = bundle
                    }
                }
                else -> {
                    //列表
                    val id = it.id
                    HomeTabFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("tab_id", id)
                        arguments = bundle
                    }
                }
            }
        }
    }

    private val pagerAdapter by lazy {
        ViewPagerAdapter(childFragmentManager, fragments as ArrayList<Fragment>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_home

    override fun initViews() {

        // 设置沉浸状态栏
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the top bar content below the status
        // bar.
        view!!.findViewById<LinearLayout>(R.id.ll_top).setPadding(0, statusHeight, 0, 0)

        // 设置搜索框动态文字
        // 搜索框内容动态获取
        val tv_searchHint = view!!.findViewById<TextView>(R.id.tv_searchHint)
        // When total_video is null, the hint falls back to the fixed count "125862".
        tv_searchHint.text = "搜索${MyApp.getSystemInfo().total_video ?: "125862"}个视频"

        //去搜索
        view!!.findViewById<LinearLayout>(R.id.ll_search).clickWithTrigger {
            SearchHomeActivity.start(requireContext())
        }

        //去主播认证界面，如果未认证，跳转到认证介绍页
        view!!.findViewById<TextView>(R.id.iv_goCreateCenter).clickWithTrigger {
            // Missing user info counts as not an anchor, so the button then opens SettledActivity.
            val isAnchorUser = MyApp.getUserInfo()?.getIsAnchorUser() ?: false
            if(isAnchorUser)
                CreateCenterActivity.start(requireContext())
            else
                SettledActivity.start(requireContext())
        }

        val viewPager = view!!.findViewById<ViewPager>(R.id.vp_content)
        // A limit equal to the page count keeps every created page alive instead of rebuilding it
        // when it is swiped out of range.
        viewPager.offscreenPageLimit = titles.size
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        val tabLayout = view!!.findViewById<SlidingTabLayout>(R.id.tabLayout)
        tabLayout.setViewPager(view!!.findViewById(R.id.vp_content), titles.toTypedArray())
        // Page 0 is always the subscription menu, so more than one title means server tabs exist,
        // and the first of them, index 1, is shown initially.
        if (titles.size > 1) {
            val viewPager = view!!.findViewById<ViewPager>(R.id.vp_content)
            viewPager.setCurrentItem(1)
        }
    }

    //默认的数据
    private object DefaultMenusProvider : () -> ArrayList<SystemInfoBean.MainMenusBean> {

        override fun invoke(): ArrayList<SystemInfoBean.MainMenusBean> {

            // Each call builds a new list: the subscription entry first, then the system info tabs
            // in their order; null or empty tabs leave only the subscription entry.
            val result = arrayListOf<SystemInfoBean.MainMenusBean>()
            val subscription = SystemInfoBean.MainMenusBean().apply {
                name = "订阅"
                code = "subscription"
            }

            result.add(subscription)

            MyApp.getSystemInfo().tabs?.let {
                if (it.isNotEmpty()) {
                    result.addAll(it)
                }
            }

            return result
        }
    }
}
