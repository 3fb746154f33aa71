/*
 * Shows one category as five pages in a ViewPager, each a CommonVideoFragment filtered by the
 * category id from the intent with a fixed sort key. The tab view and the pager drive each other:
 * a swipe marks the tab, and a tab click moves the pager. A second tab callback passes a new sort
 * key to the fragment currently on screen. In parallel, the view model loads the category info
 * that fills the title and the description, and it shows a spinner while loading.
 */
package com.solrifen.media.xgysnewone.ui.search

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.CateInfoBean
import com.solrifen.media.xgysnewone.bean.response.OrderByBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.act_cate_detail.*

// 大分类详情页
class CateDetailActivity : BaseViewModelActivity() {

    companion object {

    }


    // This id is passed as the last argument to every page fragment and to getCateInfo; it is null
    // when the extra is missing.
    private val id: String? by lazy { intent.getStringExtra("id") }
    private val name: String? by lazy {
        intent.getStringExtra("name")
    }
    // The start page index; it defaults to 0, the first tab, and is meant to fall within 0 to 4.
    private val order by lazy { intent.getIntExtra("order", 0) }


    //Fragments
    private val fragments by lazy {
        // The list order fixes the page index: 0 head, 1 new, 2 sort, 3 play_num, 4 favorite; the
        // "order" extra selects by this index.
        val orderByList = arrayListOf<OrderByBean>()
        // 这些orderBy参数对应的tab排序是写死的
        // "综合","最新","热门","最多播放","最多收藏"
        orderByList.add(OrderByBean("head", "综合"))
        orderByList.add(OrderByBean("new", "最新"))
        orderByList.add(OrderByBean("sort", "热门"))
        orderByList.add(OrderByBean("play_num", "最多播放"))
        orderByList.add(OrderByBean("favorite", "最多收藏"))
        val fragments = orderByList.map {
            // Each page starts with its own sort key and the shared category id.
            CommonVideoFragment.newInstance(null, it.key, null, null, null, id)
        }
        fragments
    }

    private val pagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>)
    }

    private val viewModel by viewModels<CateInfoModel>()


    override fun getLayoutId(): Int = R.layout.act_cate_detail

    override fun getToolbarId(): Int = R.id.toolbar

    override fun getDefaultTitle(): String {
        return ""
    }

    override fun initViews() {

        // The limit equals the page count, so the pager keeps all five fragments instead of
        // destroying far pages; the tab callback depends on a fragment being cached for the
        // current item.
        vp_content.offscreenPageLimit = fragments.size
        vp_content.adapter = pagerAdapter
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This keeps the tab in step with swipes; tab clicks set currentItem in the
                // opposite direction.
                tobv_tab.checkPosition(position)
            }

        })
        // This runs after the listener is attached, so a nonzero order also reaches onPageSelected
        // and marks the matching tab.
        vp_content.currentItem = order


        // 设置排序点击事件，和viewpager绑定
        tobv_tab.setListener({
            // 设置tab index change change时切换viewpager
            vp_content.currentItem = it
        }, { orderBy ->
            val fragment = pagerAdapter.getCachedFragment(vp_content.currentItem) as CommonVideoFragment?
            fragment?.updateOrderBy(orderBy.key)
        })


        // 开始请求观察者
        viewModel.apply {

            // 开启网络请求
            getCateInfo(id)

            // The loading flag from the view model shows or hides the spinner.
            loadingLiveData().observe(this@CateDetailActivity) {
                if (it.isLoading) {
                    showLoading("")
                } else {
                    hideLoading()
                }
            }


            cateInfoLiveData.observe(this@CateDetailActivity) {
                it as CateInfoBean
                updateTitle(it.name ?: "")
                tv_desc.text = it.desc ?: ""
                // The description is hidden when it is null or empty, and the title falls back to
                // an empty string.
                tv_desc.visibility = if (!TextUtils.isEmpty(it.desc)) View.VISIBLE else View.GONE
            }
        }
    }

    fun openSearchHome() {
        startActivity(Intent(this, SearchHomeActivity::class.java))
    }

    // The same instance observed in initViews is handed to the base activity.
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }


}
