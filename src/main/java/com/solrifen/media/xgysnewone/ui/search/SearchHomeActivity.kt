/*
 * Builds the search entry screen: wrapping tag lists for search history and hot keywords, an input
 * box, and a three-page ViewPager of SearchBottomVideosFragment tabs. Submitting words or tapping
 * a tag starts SearchResultActivity with the words in the "words" extra. History is held in
 * HistoryStore.historyItems. It is loaded lazily from SharedPreferences "default_storage" under
 * key "history" as a JSON string array, and both onResume and the delete button perform that load
 * when the cache is null. initView must run before onResume, because it assigns the lateinit
 * historyAdapter that onResume refreshes.
 */
package com.solrifen.media.xgysnewone.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import app.ext.onClickDebounce
import app.ext.toast
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.solrifen.media.xgysnewone.utils.HistoryStore
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.qunidayede.supportlibrary.utils.KeyboardUtils
import kotlinx.android.synthetic.main.activity_search_home.*

@Suppress("UNCHECKED_CAST")
class SearchHomeActivity : BaseActivity() {

    lateinit var historyAdapter: HistoryTagAdapter
    lateinit var hotWordsAdapter: HotWordTagAdapter
    // Backing list for the history tags. After onResume it refers to the same list object as
    // HistoryStore.historyItems, because the `as` cast does not copy.
    var historyWords = mutableListOf<String>()
    // Null or empty hides the hot-words block (ll_hot). Any other value fills hotWordsAdapter.
    var hotKeywords:MutableList<String>?=null

    lateinit var pagerAdapter:ViewPagerAdapter
    val fragmentList = ArrayList<Fragment>()
    // The size of this list sets the page count, the offscreen page limit and the tab titles. Each
    // name is also passed to its fragment as the "tab" argument.
    val defaultWords = arrayListOf("最新热播",  "本月最热", "上月最热")

    companion object {
        const val defaultIndex = 0

        /**
         * 启动页面
         *
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SearchHomeActivity::class.java)
            context.startActivity(intent)
        }

        /** Opens the result pages for [words] (the history and hot-word click listeners). */
        @JvmStatic
        fun openSearchResult(activity: SearchHomeActivity, words: String) {
            // Forwards to the private instance method, using the activity itself as the Context
            // that starts SearchResultActivity.
            activity.openSearchResult(activity as Context, words)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_home
    }

    private fun openSearchResult(context: Context, words: String) {
        val intent = Intent(context, SearchResultActivity::class.java)
        intent.putExtra("words", words)
        context.startActivity(intent)
    }

    override fun initView() {
        hotKeywords = MyApp.getSystemInfo().preTenKeywords()

        setTitleText("搜索")
        titleBar().setBackgroundColor(ContextCompat.getColor(this,R.color.white))
        ImmersionBar.getStatusBarHeight(this)
        cet_input.setIconClear(R.drawable.icon_clear_input)
        // The hint falls back to the fixed count text when total_video is null.
        cet_input.hint = "搜索" + (MyApp.getSystemInfo().total_video ?: "125862") + "个视频"

        // historyWords is still empty at this point, so the history block starts hidden until
        // onResume fills it.
        updateHistoryVisibility()
        historyAdapter = HistoryTagAdapter(R.layout.item_search_history_tag)
        historyAdapter.setOnItemClickListener { _, _, position ->
            openSearchResult(this, historyAdapter.data[position])
        }
        historyAdapter.setNewData(historyWords)

        if (!hotKeywords.isNullOrEmpty()) {
            ll_hot.visibility = View.VISIBLE
        } else {
            ll_hot.visibility = View.GONE
        }
        hotWordsAdapter = HotWordTagAdapter(R.layout.item_search_history_tag)
        hotWordsAdapter.setOnItemClickListener { _, _, position ->
            openSearchResult(this, hotWordsAdapter.data[position])
        }
        hotKeywords?.let {
            val size = it.size
            hotWordsAdapter.setNewData(hotKeywords)
        }

        rv_hotWords.adapter=hotWordsAdapter
        // 设置布局管理器
        var mLayoutManager = FlexboxLayoutManager(rv_hotWords.context)
        // 设置为换行布局
        mLayoutManager.flexWrap = FlexWrap.WRAP
        mLayoutManager.justifyContent = JustifyContent.FLEX_START
        //设置布局管理器
        rv_hotWords.layoutManager = mLayoutManager


        // The input is trimmed before the check. For example, "   " becomes "" and only shows the
        // toast, without saving or searching.
        btn_search.onClickDebounce{
            KeyboardUtils.hideKeyboard(cet_input)
            val words = cet_input.text.toString().trim()
            if (words == "") {
                toast("请输入搜索内容")
            } else {
                // historyWords is replaced only when save reports true. The adapter is not
                // refreshed here; the visible tags are rebuilt in onResume when this screen
                // returns to the front.
                if (HistoryStore.save(words)){
                    historyWords = HistoryStore.items()
                }
                openSearchResult(this@SearchHomeActivity,words)
            }
        }

        // The IME search action saves and searches with the trimmed text. Returning false leaves
        // the editor event unconsumed.
        cet_input.setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH-> {
                    KeyboardUtils.hideKeyboard(cet_input)
                    val words = cet_input.text.toString().trim()
                    if (HistoryStore.save(words)){
                        historyWords = HistoryStore.items()
                    }
                    openSearchResult(this@SearchHomeActivity,words)
                }
            }
            false
        }

        rv_hty.adapter=historyAdapter
        // 设置布局管理器
        mLayoutManager = FlexboxLayoutManager(rv_hty.context)
        // 设置为换行布局
        mLayoutManager.flexWrap = FlexWrap.WRAP
        mLayoutManager.justifyContent = JustifyContent.FLEX_START
        //设置布局管理器
        rv_hty.layoutManager = mLayoutManager

        //删除历史记录
        iv_deleteHty.onClickDebounce{
            // Loads the stored list first when the cache is null, so that clearing and rewriting
            // affects the persisted history rather than a missing list.
            if (HistoryStore.historyItems == null) {
                val sp = SupportLibraryInstance.context
                    .getSharedPreferences("default_storage", Context.MODE_PRIVATE)
                val historyS = sp.getString("history", "[]")!!
                HistoryStore.historyItems = JSON.parseArray(historyS, String::class.java) as MutableList<String>
            }
            HistoryStore.historyItems?.clear()
            // Serializes the now-empty list, so "[]" is written back under "history". commit
            // writes synchronously before the UI is cleared.
            val jsonString = JSON.toJSONString(HistoryStore.historyItems)
            val sp = SupportLibraryInstance.context
                .getSharedPreferences("default_storage", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString("history", jsonString)
            edit.commit()
            // When historyWords is the same object as historyItems (after onResume), this clear
            // acts on an already empty list.
            historyWords.clear()
            historyAdapter.setNewData(null)
            updateHistoryVisibility()
        }


        updateTabIcon(0)

        fragmentList.apply {

            for (index in 0 until defaultWords.size){
                val fragment = SearchBottomVideosFragment()
                val bundle = Bundle()
                val tabName = defaultWords[index]
                bundle.putString("tab", tabName)
                // 将Bundle对象作为的参数
                fragment.arguments = bundle
                add(fragment)
            }
        }

        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs, so none
        // is destroyed and recreated.
        vp_content.offscreenPageLimit = defaultWords.size
        vp_content.adapter = pagerAdapter
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps the icon beside the tabs in step with the selected page. updateTabIcon(0)
                // above sets it for the initial page.
                updateTabIcon(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tabLayout.setViewPager(vp_content, defaultWords.toTypedArray())

    }

    override fun onResume() {
        super.onResume()
        // Same lazy load as the delete handler: JSON from SharedPreferences, defaulting to "[]"
        // when nothing is stored.
        if (HistoryStore.historyItems == null) {
            val sp = SupportLibraryInstance.context
                .getSharedPreferences("default_storage", Context.MODE_PRIVATE)
            val historyS = sp.getString("history", "[]")!!
            HistoryStore.historyItems = JSON.parseArray(historyS, String::class.java) as MutableList<String>
        }

        historyWords = HistoryStore.historyItems as MutableList<String>
        //清除旧数据
        historyAdapter.setNewData(null)
        // Runs after historyWords has been reassigned, so visibility reflects the freshly loaded
        // history.
        updateHistoryVisibility()
        //添加数据
        historyAdapter.setNewData(historyWords)
    }

    fun updateHistoryVisibility() {
        // Shows the history block only when at least one word exists. An empty list hides it.
        if (historyWords.size > 0) {
            ll_hty.visibility = View.VISIBLE
        } else {
            ll_hty.visibility = View.GONE
        }
    }

    fun updateTabIcon(position: Int) {
        // Positions 0, 1 and 2 map to the three page icons. Any other position leaves iv_tips
        // unchanged.
        when(position){
            0 -> {
                iv_tips.background = ContextCompat.getDrawable(this,R.drawable.tag_player_blue)
            }
            1 -> {
                iv_tips.background = ContextCompat.getDrawable(this,R.drawable.ht_player_hot)
            }
            2 -> {
                iv_tips.background = ContextCompat.getDrawable(this,R.drawable.tag_player_green)
            }
            else -> {

            }
        }
    }

    // Binds each history string into tv_historyTag. The item layout is chosen by the caller
    // (item_search_history_tag in initView).
    class HistoryTagAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, null) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_historyTag, item)
        }
    }

    // Same binding as HistoryTagAdapter, kept as a separate type for the hot-word list. It uses
    // the same item layout and the same text view id.
    class HotWordTagAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, null) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_historyTag, item)
        }
    }
}
