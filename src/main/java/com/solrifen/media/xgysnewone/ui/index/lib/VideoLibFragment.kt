/*
 * Hosts a three-tab library screen whose pager shows a video category page and two blogger pages,
 * one created with key_av false and one with key_av true. The fixed menu list feeds both the tab
 * titles and the lazily built fragment list, which the pager adapter and sliding tab layout then
 * share. initViews sets the header up for the first page. Each page change then swaps which search
 * bar is visible and which click and keyboard handlers are bound. Blogger searches go through
 * searchInCurrentTab, which reads the keyword from the current page's input and passes it to the
 * cached blogger fragment.
 */
package com.solrifen.media.xgysnewone.ui.index.lib

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreateCenterActivity
import com.solrifen.media.xgysnewone.ui.index.medialib.child.SettledActivity
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity
import com.qunidayede.supportlibrary.core.view.BaseFragment
import com.qunidayede.supportlibrary.widget.ClearEditText

import app.log.LogUtils
import app.ext.onClick
import com.qunidayede.supportlibrary.utils.KeyboardUtils

/**
 * @description: 视频库
 */
class VideoLibFragment : BaseFragment(){


  /**
   * Index of the selected page, written only by onPageSelected. It stays 0 until the user changes
   * page, and it decides which input searchInCurrentTab reads.
   */
  var currentPage = 0

  /**
   * These fixed entries set the page order. The page branches below treat position 0 as the first
   * entry, 1 as the second and any other position as the third.
   */
  private val mainMenus =
    arrayListOf<SystemInfoBean.MainMenusBean>().apply {
      add(SystemInfoBean.MainMenusBean().apply { code = "lib_video";name = "视频"})
      add(SystemInfoBean.MainMenusBean().apply { code = "lib_blogger";name = "博主"})
      add(SystemInfoBean.MainMenusBean().apply { code = "lib_av";name = "AV女优"})
    }
  /**
   * Tab titles are built in the same order as mainMenus, so title i labels fragment i.
   */
  private val titles by lazy {
    mainMenus.map { it.name }
  }


  private val fragments by lazy {
    arrayListOf<Fragment>().apply {
      mainMenus.forEach {
        // Entries that match neither blogger check fall back to HomeVideoCateFragment. The two
        // blogger pages share one class and differ only by the key_av argument.
        val fragment = when{
          it.isLibBlogger() -> BloggerTabFragment().apply {
            Bundle().run {
              putBoolean("key_av", false)
              arguments = this
            }
          }
          it.isLibAv() -> BloggerTabFragment().apply {
            Bundle().run {
              putBoolean("key_av", true)
              arguments = this
            }
          }
          else -> HomeVideoCateFragment()
        }
        add(fragment)
      }
    }
  }
  /**
   * Built on first use with childFragmentManager, so the pages are managed by this fragment rather
   * than by the activity.
   */
  private val adapter by lazy { ViewPagerAdapter(childFragmentManager, fragments) }
  override fun getLayoutId(): Int
    = R.layout.fragment_video_lib

  override fun initViews() {

    // Top padding equal to the status bar height keeps the header below the status bar.
    requireView().findViewById<LinearLayout>(R.id.ll_top).setPadding(0,ImmersionBar.getStatusBarHeight(this),0,0)


    //跳转到 搜索页
    requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).apply {
      visibility = View.VISIBLE
    }
    requireView().findViewById<LinearLayout>(R.id.ll_searchBlogger).visibility = View.GONE
    //av博主
    (requireView().findViewById<LinearLayout>(R.id.ll_searchBloggerAv)).visibility = View.GONE

    requireView().findViewById<TextView>(R.id.tv_searchHint).apply {
      // When total_video is null, the hint shows the fixed fallback count instead.
      text = "搜索${MyApp.getSystemInfo().total_video ?: "125862"}个视频"
    }
    requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).onClick {
      SearchHomeActivity.start(requireContext())
    }



    //  我要入住
    requireView().findViewById<TextView>(R.id.iv_goCreateCenter).onClick{
      // Only a logged-in user whose isAnchorUser is true goes to CreateCenterActivity. A null user
      // info and a non-anchor user both go to SettledActivity.
      MyApp.getUserInfo()?.let {
        if (it.isAnchorUser){
          CreateCenterActivity.start(requireContext())
        }else{
          SettledActivity.start(requireContext())
        }
      } ?: kotlin.run {
        SettledActivity.start(requireContext())
      }
    }


    //清空软件盘的搜索键的事件绑定
    requireView().findViewById<ImageView>(R.id.iv_doSearch).setOnClickListener(null)
    // Clearing these handlers makes the starting state match page 0, where searching means opening
    // SearchHomeActivity and the inline search controls do nothing.
    requireView().findViewById<ClearEditText>(R.id.cet_input).setOnEditorActionListener(null)
    requireView().findViewById<ViewPager>(R.id.vp_content).apply {
      // With a limit equal to the tab count, here 3, the pager keeps every page alive while
      // swiping instead of destroying the ones off screen.
      offscreenPageLimit = titles.size
      adapter = this@VideoLibFragment.adapter
      addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
          currentPage = position
          // The search views are shared by all pages, so each branch shows exactly one of the
          // three search bars and rebinds the handlers for it.
          if (position==0){
            //跳转到 搜索页
            requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_searchBlogger).visibility = View.GONE
            //av博主
            (requireView().findViewById<LinearLayout>(R.id.ll_searchBloggerAv)).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).onClick {
              SearchHomeActivity.start(requireContext())
            }
            //清空软件盘的搜索键的事件绑定
            requireView().findViewById<ImageView>(R.id.iv_doSearch).setOnClickListener(null)
            requireView().findViewById<ClearEditText>(R.id.cet_input).setOnEditorActionListener(null)

          }else if (position==1){

            //跳转到 搜索页
            requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_searchBlogger).visibility = View.VISIBLE
            //av博主
            (requireView().findViewById<LinearLayout>(R.id.ll_searchBloggerAv)).visibility = View.GONE

            //禁用 视频的搜索
            requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).setOnClickListener(null)

            //搜索博主
            requireView().findViewById<ImageView>(R.id.iv_doSearch).onClick {
              KeyboardUtils.hideKeyboard(requireView().findViewById<ClearEditText>(R.id.cet_input))
              searchInCurrentTab(this@VideoLibFragment)
            }
            //监听软件盘的搜索键
            requireView().findViewById<ClearEditText>(R.id.cet_input).setOnEditorActionListener{ _, actionId, _ ->
              if (actionId == EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.hideKeyboard(requireView().findViewById<ClearEditText>(R.id.cet_input))
                searchInCurrentTab(this@VideoLibFragment)
              }
              // Returning false leaves the action unconsumed, so the editor's default handling
              // still runs after the search.
              return@setOnEditorActionListener false
            }
            requireView().findViewById<ClearEditText>(R.id.cet_input)?.addTextChangedListener(object :
              TextWatcher {

              override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

              override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The search icon is hidden while the field has text and shown again once the
                // field is empty.
                if(s?.length!! > 0) {
                  requireView().findViewById<ImageView>(R.id.iv_doSearch)?.visibility = View.GONE
                } else{
                  requireView().findViewById<ImageView>(R.id.iv_doSearch)?.visibility = View.VISIBLE
                }
              }

              override fun afterTextChanged(s: Editable?) {
                LogUtils.d("AAAAA---afterTextChanged---s=${s.toString()}")
              }

            })


            //清空输入框并刷新
            if (requireView().findViewById<ClearEditText>(R.id.cet_input)?.text.toString() != ""){
              requireView().findViewById<ClearEditText>(R.id.cet_input)?.setText("")
              searchInCurrentTab(this@VideoLibFragment)
            }

          }else{


            //跳转到 搜索页
            requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_searchBlogger).visibility = View.GONE
            //av博主
            (requireView().findViewById<LinearLayout>(R.id.ll_searchBloggerAv)).visibility = View.VISIBLE

            //禁用 视频的搜索
            requireView().findViewById<LinearLayout>(R.id.ll_searchVideo).setOnClickListener(null)

            //搜索博主
            requireView().findViewById<ImageView>(R.id.iv_doSearch_av).onClick {
              KeyboardUtils.hideKeyboard(requireView().findViewById<ClearEditText>(R.id.cet_input))
              searchInCurrentTab(this@VideoLibFragment)
            }
            //监听软件盘的搜索键
            requireView().findViewById<ClearEditText>(R.id.cet_input_av).setOnEditorActionListener{ _, actionId, _ ->
              if (actionId == EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.hideKeyboard(requireView().findViewById<ClearEditText>(R.id.cet_input))
                searchInCurrentTab(this@VideoLibFragment)
              }
              return@setOnEditorActionListener false
            }
            requireView().findViewById<ClearEditText>(R.id.cet_input_av)?.addTextChangedListener(object :
              TextWatcher {

              override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

              override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s?.length!! > 0) {
                  requireView().findViewById<ImageView>(R.id.iv_doSearch)?.visibility = View.GONE
                } else{
                  requireView().findViewById<ImageView>(R.id.iv_doSearch)?.visibility = View.VISIBLE
                }
              }

              override fun afterTextChanged(s: Editable?) {
                LogUtils.d("AAAAA---afterTextChanged---s1=${s.toString()}")
              }

            })


            //清空输入框并延迟刷新
            if (requireView().findViewById<ClearEditText>(R.id.cet_input_av)?.text.toString() != ""){
              requireView().findViewById<ClearEditText>(R.id.cet_input_av)?.setText("")
              // The 400 ms delay runs the search after the cleared text has settled; the posted
              // runnable is not cancelled, so it searches only if the view still exists when it fires.
              Handler(Looper.getMainLooper()).postDelayed({
                if (view != null) searchInCurrentTab(this@VideoLibFragment)
              }, 400)
            }


          }



        }
      })
    }

    // Binding the tab layout to the same pager, with titles in menu order, keeps the tab index
    // equal to the pager position, which searchInCurrentTab relies on.
    requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(requireView().findViewById<ViewPager>(R.id.vp_content), titles.toTypedArray())

  }


  /**
   * Declared as an extension that also takes a fragment parameter. Callers pass this fragment, so
   * the receiver and the parameter are the same instance.
   */
  private fun VideoLibFragment.searchInCurrentTab(context: VideoLibFragment) {
    val newAdapter = context.adapter
    val tabLayout = context.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
    // Looks up the page for the selected tab. On the video tab the result is not a blogger
    // fragment, so, like a null result, it matches no branch and nothing is searched.
    val fragment = newAdapter.getCachedFragment(tabLayout.currentTab)

  //搜索博主
    when(fragment){

      is BloggerTabFragment -> {
        //搜索博主
        if(context.currentPage ==1  ){//刷新 普通博主
          var keyword = context.requireView().findViewById<ClearEditText>(R.id.cet_input)?.text?.toString() ?: ""
          fragment.loadBloggers(keyword ?: "")
        }else{ //刷新 av博主
          var keyword = context.requireView().findViewById<ClearEditText>(R.id.cet_input_av)?.text?.toString() ?: ""
          fragment.loadBloggers(keyword ?: "")
        }

      }
    }
  }
}
