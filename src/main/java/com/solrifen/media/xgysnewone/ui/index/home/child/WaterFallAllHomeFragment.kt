/*
 * Shows one category as a banner of ads above a waterfall video list, with all data coming from
 * TopViewModel. initEvents starts the load and observes three LiveData streams. Data sets the
 * title, builds the banner from the first module's ads and puts a new
 * WaterFallAllNewHotVideosFragment into fl_content. The loading stream switches the error view and
 * the retry button, and the progress stream switches the loading dialog and the button's spinner.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ext.throttleClick
import app.media.transfer.UrlRouter
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.HomeTabBean
import com.solrifen.media.xgysnewone.ui.index.home.TopViewModel
import com.solrifen.media.xgysnewone.utils.banner.BannerAdapterImp
import com.solrifen.media.xgysnewone.view.ProgressButton
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

/**
 * 全部页面(合集)
 */
class WaterFallAllHomeFragment: BaseViewModelFragment()  {
    companion object {
        const val initialPosition = 0
    }
    private lateinit var mWaterFallAllNewHotVideosFragment: WaterFallAllNewHotVideosFragment

    /**
     * Takes the modules list from each data delivery and is handed to the child list fragment.
     */
    private var homeTab = HomeTabBean()
    override fun getLayoutId() = R.layout.frag_static_waterfall_all
    override fun initViews() {

    }


    override fun initEvents() {
        with(viewModel) {
            // The first load passes true; the retry button passes false.
            loadInfo(categoryId, true)
            // Every delivery sets up the banner again and replaces the child fragment with a new
            // instance, so the previous list fragment is discarded.
            dataLiveData.observe(this@WaterFallAllHomeFragment) {
                val bean = it
                bean.modules?.let { list ->
                    homeTab?.let { tab ->
                        tab.modules = list
                    }
                }
                bean.waterfall?.let { list ->
                    homeTab?.let { tab ->
                    }
                }

                requireView().findViewById<TextView>(R.id.tv_title).text=bean.waterfall?.name

                // The banner is set only when modules is non-empty, and only the ads of modules[0]
                // are used.
                if (!bean.modules.isNullOrEmpty()) requireView().findViewById<Banner<String, BannerAdapterImp>>(R.id.banner).apply {
                    // setIntercept gets false only when the first module has exactly one ad.
                    setIntercept(bean.modules[0].ads.size != 1)
                    addBannerLifecycleObserver(this@WaterFallAllHomeFragment)
                    setAdapter(
                        BannerAdapterImp(
                            requireContext(),
                            bean.modules[0].ads.map { it.content },
                            ratio = 0.0
                        )
                    )
                    setOnBannerListener { data, position ->
                        val ad = bean.modules[0].ads[position]
                        UrlRouter.openAd(requireContext(), ad)
                    }
                    setIndicator(RectangleIndicator(requireContext()))
                    addOnPageChangeListener(object : OnPageChangeListener{
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // The modulo keeps the index inside the ads list; with 3 ads, position
                            // 4 maps to ad 1.
                            requireView().findViewById<TextView>(R.id.tv_adName).text=bean.modules[0]!!.ads!![position%bean.modules[0]!!.ads!!.size].name
                        }

                    })
                    start()

                }
                val newData = homeTab?.let { hot ->
                    WaterFallAllNewHotVideosFragment.newInstance(
                        bean.waterfall.id,
                        hot
                    )
                }
                mWaterFallAllNewHotVideosFragment = newData as WaterFallAllNewHotVideosFragment
                // Each replace puts the new list fragment into fl_content in place of whatever was
                // there.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, mWaterFallAllNewHotVideosFragment)
                    .commit()
            }
            // true hides the error view; false shows it and binds retry, which turns on the
            // button's spinner and reloads the same category.
            loadingLiveData.observe(this@WaterFallAllHomeFragment) { loading ->
                if (loading) {
                    requireView().findViewById<FrameLayout>(R.id.error_view).visibility=View.GONE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.error_view).visibility=View.VISIBLE
                    requireView().findViewById<ProgressButton>(R.id.btn_retry).throttleClick {
                        it.setProgress(true)
                        viewModel.loadInfo(categoryId, false)
                    }
                }
            }
            // When loading ends, the retry button's spinner is also turned off, whatever started
            // the load.
            progressLiveData.observe(this@WaterFallAllHomeFragment) { state ->
                if (state.isLoading) {
                    showLoading(null, true)
                } else {
                    (requireView().findViewById<ProgressButton>(R.id.btn_retry)).setProgress(
                        false
                    )
                    hideLoading()
                }
            }
        }



    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Hands the view model to the base fragment.
     */
    override fun provideViewModel() = viewModel
    private val viewModel: TopViewModel by viewModels()
    private var categoryId: String = ""

}
