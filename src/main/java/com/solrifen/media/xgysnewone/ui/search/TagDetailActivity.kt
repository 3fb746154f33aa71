/*
 * Shows a tag's detail screen: a header filled from tag data loaded by the view model, a
 * horizontal strip of user avatars, and a pager of video lists with one page per ordering key.
 * bindEvent wires all of it, and the pager and tab bar drive each other. The collect button flips
 * its own state before asking the view model, and flips back if the success LiveData reports
 * false. The app bar offset sets the alpha of the second name view, tv_name_. Launch it through
 * start, since tagId and tagName are read lazily from the intent extras.
 */
package com.solrifen.media.xgysnewone.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.OrderByBean
import com.solrifen.media.xgysnewone.bean.response.TagSubBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.activity_tag_detail.*
import app.ext.click
import app.util.AppUtils
import com.qunidayede.supportlibrary.image.GlideApp

class TagDetailActivity : BaseViewModelActivity() {

    companion object {
        /**
         * Puts the given value under both "id" and "name". Without these extras, tagId and tagName
         * both read null.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, TagDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", id)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first access and cached, so later changes to the intent are not seen.
     */
    private val tagId by lazy { intent.getStringExtra("id") }
    private val tagName by lazy { intent.getStringExtra("name") }

    /**
     * Built on first use in bindEvent over the same fragment instances held by fragments, cast to
     * the ArrayList the adapter takes.
     */
    private val pagerAdapter by lazy {
        val adapter =
            ViewPagerAdapter(
                supportFragmentManager, fragments as ArrayList<Fragment>
            )
        adapter
    }

    private val fragments by lazy {
        val orderByList = ArrayList<OrderByBean>()
        orderByList.add(OrderByBean("head", "综合"))
        orderByList.add(OrderByBean("new", "最新"))
        // page indexes follow this list, so tab positions must match it.
        orderByList.add(OrderByBean("sort", "热门"))
        orderByList.add(OrderByBean("play_num", "最多播放"))
        orderByList.add(OrderByBean("favorite", "最多收藏"))
        // One CommonVideoFragment per ordering key, each filtered by tagId. Five keys give five
        // pages in list order, so page 1 sorts by "new".
        val list = orderByList.map { CommonVideoFragment.newInstance(null, it.key, null, null, tagId, null) }
        list
    }

    private val headAdapter = object :
        BaseQuickAdapter<TagSubBean.UserBean, BaseViewHolder>(
            R.layout.item_tag_user_head,
            null
        ) {
        // A null avatar becomes an empty string rather than null before being loaded as a GIF into
        // the row's header image.
        override fun convert(helper: BaseViewHolder, item: TagSubBean.UserBean) {
            val logo = item.avatar ?: ""
            GlideApp.with(context).asGif()
                .load(logo)
                .placeholder(R.drawable.ic_my_header_default_bg)
                .into(helper.getView<ImageView>(R.id.iv_header))
        }
    }

    /**
     * Scoped to this activity and also handed to the base class through viewModelInstance.
     */
    private val tagInfoModel by viewModels<TagInfoModel>()

    override fun viewModelInstance(): BaseViewModel {
        return tagInfoModel
    }

    override fun getTopBarTitle(): String {
        // Falls back to the fixed title text only when the name extra is null.
        return tagName ?: "标签"
    }

    override fun onRightClick() {
        SearchHomeActivity.start(this)
    }

    override fun getToolbarId(): Int {
        return R.drawable.lib_tag_header_bg
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tag_detail
    }

    override fun bindEvent() {
        // Keeps as many off-screen pages as there are fragments, so all five stay alive and are
        // not recreated when swiping between orderings.
        vp_content.offscreenPageLimit = fragments.size
        vp_content.adapter = pagerAdapter
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {


            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab bar in step when the user swipes the pager.
            override fun onPageSelected(position: Int) {
                tobv_tab.checkPosition(position)
            }

        })
        // The first callback moves the pager to the tapped tab. The second passes the chosen
        // ordering key to the cached page-0 fragment through updateOrderBy, and does nothing if
        // that page is not cached.
        tobv_tab.setListener({
            vp_content.currentItem = it
        }, {
            val fragment = pagerAdapter.getCachedFragment(0)
            (fragment as CommonVideoFragment?)?.updateOrderBy(it.key)
        })

        rv_heads.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_heads.adapter = headAdapter

        //取消和选中
         tv_doCollect.click {
             // State and label change before the request, so the button responds at once.
             tv_doCollect.isSelected = !tv_doCollect.isSelected
             tv_doCollect.text = if(tv_doCollect.isSelected) "已收藏" else "收藏"
             tagInfoModel.doCollect(tagId)
         }

        // Requested before the observers are attached; LiveData hands the latest value to each
        // observer once this activity is active.
        tagInfoModel.getTagDetail(tagId)
        tagInfoModel.getLoading().observe(this, Observer {
            if (it.isLoading) {
                showLoadingDialog("")
            } else {
                hideLoadingDialog()
            }
        })
        // A failed collect request reverts the optimistic toggle
        tagInfoModel.getSuccess().observe(this, Observer {
            if (!it) {
                tv_doCollect.isSelected = !tv_doCollect.isSelected
                tv_doCollect.text = if(tv_doCollect.isSelected) "已收藏" else "收藏"
            }
        })
        tagInfoModel.tagInfoLiveData.observe(this, Observer {

            // Added only on the first emission, so later tag updates do not stack extra offsets.
            if (rv_heads.itemDecorationCount == 0) {
                rv_heads.addItemDecoration(object :
                    RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Every avatar except the last gets a negative right offset of 10dp, so
                        // neighbours overlap. With three users, positions 0 and 1 overlap the next
                        // one and position 2 does not. A single user gets no offset.
                        val size = it.users?.size ?: 0
                        val position = parent.getChildLayoutPosition(view)
                        if (size > 1 && position != size - 1) {
                            outRect.right = AppUtils.dp2px(this@TagDetailActivity, -10f)
                        }
                    }
                })
            }

            headAdapter.setNewData(it.users)

            // Joins fans and play_num with their labels. For example, fans 12 and play_num 340
            // give "12", its label, " · ", "340" and its label.
            tv_desc.text = StringBuilder()
                .append(it.fans)
                .append("人参与")
                .append(" · ")
                .append(it.play_num)
                .append("次播放")
                .toString()

            // The loaded follow state replaces whatever the local toggle showed.
            tv_doCollect.isSelected = it.hasFollow
            tv_doCollect.text = if (it.hasFollow) "已收藏" else "收藏"

            val desc = it.desc
            // Visibility depends on desc; its text is set here too.
            tv_desc2.text = desc
            tv_desc2.visibility = if (!TextUtils.isEmpty(desc)) View.VISIBLE else View.GONE

            // A null or blank name clears the title; otherwise "#" is prefixed, so "cats" becomes
            // "#cats". The collapsed title below uses the same rule.
            var name = it.name
            tv_name.text = if (name.isNullOrBlank()) {
                ""
            } else {
                StringBuilder().append("#").append(name).toString()
            }

            name = it.name
            tv_name_.text = if (name.isNullOrBlank()) {
                ""
            } else {
                StringBuilder().append("#").append(name).toString()
            }
        })

        // Fade in the collapsed title as the app bar scrolls up
        app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                // verticalOffset is 0 when fully expanded and grows more negative in pixels as the
                // bar collapses. Branches are tried in order, so -40 reaches the > -45 step and
                // gets alpha 0.15, and anything at or below -136 is fully opaque.
                verticalOffset == 0 -> tv_name_.alpha = 0f
                verticalOffset > -30 -> tv_name_.alpha = 0.05f
                verticalOffset > -34 -> tv_name_.alpha = 0.09f
                verticalOffset > -39 -> tv_name_.alpha = 0.11f
                verticalOffset > -45 -> tv_name_.alpha = 0.15f
                verticalOffset > -54 -> tv_name_.alpha = 0.2f
                verticalOffset > -68 -> tv_name_.alpha = 0.25f
                verticalOffset > -91 -> tv_name_.alpha = 0.3f
                verticalOffset > -136 -> tv_name_.alpha = 0.5f
                else -> tv_name_.alpha = 1f
            }
        })

        // Opens the search screen, the same action as onRightClick.
        rl_right.click {
            SearchHomeActivity.start(this)
        }

        rl_top_back.click(2000) {
            finish()
        }
    }
}
