/*
 * Shows an artist's profile page for the id and name passed in the launching intent. A view pager
 * holds five video fragments, each listing that artist's videos under a different order key. The
 * tab bar and the pager keep each other in step. bindEvent asks AnchorInfoModel for the profile,
 * whose live data then fills the name, fan count, works count, avatar and subscribe state. The
 * subscribe button flips at once and flips back if favoriteLiveData reports false, while the
 * collapsing app bar's offset fades in the second name label.
 */
package com.solrifen.media.xgysnewone.ui.search

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.OrderByBean
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

import kotlinx.android.synthetic.main.act_person_detail.*
import app.ext.click

import java.util.ArrayList

/**
 *艺人主页
 */
class PersonDetailActivity : BaseViewModelActivity() {

    companion object Starter {
        // Java and Kotlin callers reach the starter under these names too
        @JvmField
        val STARTER: Starter = this

        @JvmField
        val starter: Starter = this

        /**
         * Either extra may be null; personId then falls back to an empty string and the name
         * labels to empty text.
         */
        fun start(context: Context, id: String?, name: String?) {
            context.startActivity(Intent(context, PersonDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
            })
        }
    }

    /**
     * Lazy, so the intent is only read on first use, after the activity has received it.
     */
    private val personIdLazy = lazy {
        intent.getStringExtra("id") ?: ""
    }
    val personId: String get() = personIdLazy.value

    private val personNameLazy = lazy {
        intent.getStringExtra("name")
    }

    //分页
    private val pagerAdapterLazy = lazy {
        // Safe to refer to the fragment list declared below, because both values are lazy and
        // resolved on first access.
        ViewPagerAdapter(supportFragmentManager, orderByFragmentsLazy.value as ArrayList<Fragment>)
    }
    /**
     * Only the key of each entry reaches the fragment, together with personId; the pager shows the
     * fragments in this list's order.
     */
    private val orderByFragmentsLazy = lazy {
        val orderByList = ArrayList<OrderByBean>()
        orderByList.add(OrderByBean("head", "综合"))
        orderByList.add(OrderByBean("new", "最新"))
        orderByList.add(OrderByBean("sort", "最热"))
        orderByList.add(OrderByBean("play_num", "最多播放"))
        orderByList.add(OrderByBean("favorite", "最多收藏"))
        orderByList.map {
            CommonVideoFragment.newInstance(null, it.key, personId, null, null, null)
        }
    }

    override fun getLayoutId() = R.layout.act_person_detail

    override fun getBgResource() = R.color.common_bg_color

    override fun bindEvent() {
        rl_back.setOnClickListener {
            finish()
        }

        //设置最上面的 title 显示隐藏
        app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            tv_name_.alpha = when {
                // The offset is 0 when fully expanded and grows more negative while collapsing, so
                // -100 matches here and gives 0.5, while any offset from -1 to -29 gives 0.05.
                verticalOffset <= -136 -> 1f
                verticalOffset <= -91 -> 0.5f
                verticalOffset <= -68 -> 0.3f
                verticalOffset <= -54 -> 0.25f
                verticalOffset <= -45 -> 0.2f
                verticalOffset <= -39 -> 0.15f
                verticalOffset <= -34 -> 0.11f
                verticalOffset <= -30 -> 0.09f
                verticalOffset != 0 -> 0.05f
                else -> 0f
            }
        })
        // Hides the message button on the user's own page; INVISIBLE keeps its layout space.
        if (MyApp.getUserInfo()?.id == personId) {
            rl_msg.visibility = View.INVISIBLE
        }
        rl_msg.click {
            // Nickname and avatar are read when clicked; before the profile loads they are an
            // empty string and null.
            ChatDetailActivity.launcher.launchWithHeadIcon(this,
                    personId, anchorModel.actorLiveData.value?.nickname ?: "", anchorModel.actorLiveData.value?.avatar)
        }
        tv_name.text = personNameLazy.value ?: ""
        tv_name_.text = personNameLazy.value ?: ""

        // Set to the fragment count (5), so every page stays alive once created.
        vp_content.offscreenPageLimit = orderByFragmentsLazy.value.size
        vp_content.adapter = pagerAdapterLazy.value
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab bar in step when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                tobv_tab.checkPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The second lambda forwards a new order key only to the fragment cached at position 0; if
        // it is not cached yet, nothing happens.
        tobv_tab.setListener({
            vp_content.currentItem = it
        }) {
            (pagerAdapterLazy.value.getCachedFragment(0) as CommonVideoFragment?)
                    ?.updateOrderBy(it.key)
        }

        //点击订阅,或者取消订阅
        tv_doCollect.click {
            // The button flips before the request is sent, so the user sees the change at once.
            tv_doCollect.isSelected = !tv_doCollect.isSelected
            tv_doCollect.text = if (tv_doCollect.isSelected) {
                "已订阅"
            } else {
                "订阅"
            }
            anchorModel.doAnchorFavorite(personId)
        }

        //获取艺人详情
        anchorModel.getAnchorActorInfo(personId)
        anchorModel.getLoadingState().observe(this, {
            if (it.isLoading) showLoading("") else closeLoading()
        })
        anchorModel.favoriteLiveData.observe(this, {
            // A false result undoes the earlier flip, restoring the previous text and selection.
            if (!it) {
                //失败时候 重新显示
                tv_doCollect.isSelected = !tv_doCollect.isSelected
                tv_doCollect.text = if (tv_doCollect.isSelected) {
                    "已订阅"
                } else {
                    "订阅"
                }
            }
        })
        // Server data overrides any local toggle, including the subscribe state.
        anchorModel.actorLiveData.observe(this, {
            tv_name.text = it.nickname ?: ""
            tv_name_.text = it.nickname ?: ""
            tv_subNum.text = it.fans ?: ""//订阅的数量
            tv_worksNum.text = it.resource_num ?: ""//艺人作品

            //头像
            Glide.with(this).load(it.avatar ?: "").dontAnimate().into(civ_head)

            //标记
            tv_doCollect.isSelected = it.hasFollow()
            tv_doCollect.text = if (it.hasFollow()) {
                "已订阅"
            } else {
                "订阅"
            }

            //自己的主页隐藏订阅按钮
            if (MyApp.getUserInfo()?.id == it.user_id) {
                // Compares against the actor's user_id from the response rather than personId.
                tv_doCollect.visibility = View.INVISIBLE
            }
        })

    }

    /**
     * Created on first access, which happens in bindEvent.
     */
    val anchorModel by viewModels<AnchorInfoModel>()

    override fun clickRight() {
        startActivity(Intent(this, SearchHomeActivity::class.java))
    }

    override fun getTopBarTitle(): String {
        return ""
    }

    /**
     * Hands the model to the base activity.
     */
    override fun viewModelInstance(): BaseViewModel {
        return anchorModel
    }

}
