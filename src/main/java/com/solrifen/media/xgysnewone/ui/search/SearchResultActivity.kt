/*
 * Shows search results for one query across five CommonVideoFragment pages in a ViewPager, each
 * created with the same keyword and its own ordering tag. The query arrives in the "words" extra
 * and fills the input field. The search button, the keyboard search action and page switches all
 * go through applySearch. applySearch compares the page and keyword against the last ones stored
 * in SearchPreferences and reloads the current page only when either has changed. initView sets
 * the "isSearchPage" flag in "default_storage" to "1", and releaseResources sets it back to "0".
 */
package com.solrifen.media.xgysnewone.ui.search

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.OrderByBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.solrifen.media.xgysnewone.utils.HistoryStore as SearchHistory
import app.ext.throttledClick
import com.qunidayede.supportlibrary.AppContextHolder
import com.qunidayede.supportlibrary.utils.KeyboardUtils as KeyboardHelper
import com.qunidayede.supportlibrary.utils.SearchPreferences
import kotlinx.android.synthetic.main.activity_search_result.*

class SearchResultActivity : BaseActivity() {

    // The list order must match the tab positions. The list is built on first access and reads
    // keyword, which comes from the intent.
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            CommonVideoFragment.newInstance(keyword, "head"),
            CommonVideoFragment.newInstance(keyword, "new"),
            CommonVideoFragment.newInstance(keyword, "sort"),
            CommonVideoFragment.newInstance(keyword, "play_num"),
            CommonVideoFragment.newInstance(keyword, "favorite")
        )
    }
    val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, fragments)
    }

    // Read once from the intent and empty when the extra is missing. Later edits to the input
    // field do not change it.
    val keyword: String by lazy {
        intent.getStringExtra("words") ?: ""
    }

    companion object {
        private const val DEFAULT_POSITION = 0

        /** Opens the result pages for [words]; the query travels in the "words" extra. */
        @JvmStatic
        fun start(context: Context, words: String) {
            context.startActivity(android.content.Intent(context, SearchResultActivity::class.java).putExtra("words", words))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun initView() {

        val context = AppContextHolder.context;
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
        // commit writes synchronously, so the flag is stored before the rest of the setup runs.
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("isSearchPage", "1")
        editor.commit()


        setTitleText("搜索")
        titleBar().setBackgroundColor(ContextCompat.getColor(this, R.color.gray_B0B0B0))
        // 清除按钮图标
        cet_input.setIconClear(R.drawable.lib_icon_clear_gray)


        vp_content.run {
            // Keeps all five pages alive, so getCachedFragment can return any page, not just the
            // neighbours of the visible one.
            offscreenPageLimit = fragments.size
            adapter = pagerAdapter
            addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    tobv_tab.checkPosition(position, R.color.white)

                    // Reruns the current input text on the newly selected page. Because the
                    // position differs from the stored one, this reloads the page without adding
                    // the text to history.
                    applySearch(cet_input.text.toString().trim())
                }
            })
        }
        tobv_tab.checkPosition(DEFAULT_POSITION, R.color.white)
        tobv_tab.setListener({ position ->
            vp_content.currentItem = position
        }, { bean: OrderByBean ->
            //排序变化时刷新第一个页签
            val position = DEFAULT_POSITION
            // An order change always goes to page 0, whichever page is showing. If that page is
            // not cached yet, the cast gives null and the change is dropped.
            val frag = pagerAdapter.getCachedFragment(position) as CommonVideoFragment?
            frag?.updateOrderBy(bean.key)
        })
        tobv_tab.setIndicatorColor(ContextCompat.getColor(this, R.color.white))
        //点击搜索
        btn_search.throttledClick {
            doNetWork(it)
        }

        // Seeding position "0" with the intent keyword means that pressing search on page 0 with
        // the unchanged text returns early in applySearch.
        setKeyword(keyword)
        SearchPreferences.save("searchPosition", DEFAULT_POSITION.toString())
        SearchPreferences.save(DEFAULT_POSITION.toString(), keyword)

        cet_input.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event -> // 修改回车键功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                doNetWork(btn_search);
            }

            // Returning false lets the editor also run its default handling of the action.
            false
        })
    }
    override fun releaseResources() {
        val context = AppContextHolder.context;
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("isSearchPage", "0")
        editor.commit()
    }


    // The view argument is unused. Every press saves the text to history, even when applySearch
    // then skips the reload.
    private fun doNetWork(view:View) {
        KeyboardHelper.hideKeyboard(cet_input);
        val str = cet_input.text.toString().trim()
        saveToSearchHistory(str)
        applySearch(str)
    }

    fun setKeyword(str:String?) {
        cet_input.setText(str ?: "")
    }

    /**
     * 存储到搜索记录
     */
    fun saveToSearchHistory(str:String?) {
        //存储到搜索记录
        SearchHistory.save(str)
    }

    /**
     * 执行查询
     */
    fun applySearch(str:String?) {
        // Example: the last stored search was page 0 with "cat". Searching "cat" on page 2 gives
        // old "0"/"cat" and new "2"/"cat", so the page reloads. Searching "cat" on page 2 again
        // matches the stored values and returns.
        val oldSearchPosition: String? = SearchPreferences.preferences().getString("searchPosition", "")
        val oldSearchKeyword: String? = SearchPreferences.preferences().getString(oldSearchPosition, "")
        var position = vp_content.currentItem;
        SearchPreferences.save("searchPosition", position.toString())
        SearchPreferences.save(position.toString(), str.toString())
        // These values are read back from what was just saved, so they hold this call's position
        // and text.
        val newSearchPosition: String? = SearchPreferences.preferences().getString("searchPosition", "")
        val newSearchKeyword: String? = SearchPreferences.preferences().getString(newSearchPosition, "")

        if(oldSearchPosition == newSearchPosition && oldSearchKeyword == newSearchKeyword) {
            return
        }

        showLoading("加载中...", true);
        if (str != null) {
            // Also keeps the keyword under a per-page key, for example "searchPosition2".
            SearchPreferences.save("searchPosition" + position, str)
        }

        val frag = pagerAdapter.getCachedFragment(vp_content.currentItem) as CommonVideoFragment?
        if (frag != null) {
            if (str != null) {
                frag.keywords = str
            }
            // If cvFragment is null, only keywords is updated and no reload happens.
            frag.cvFragment?.let {
                it.queryParams.put("keywords", str ?: "")
                it.resetData();
            }
        }
    }
}
