/*
 * Shows a row of three sort options with order keys head, fans and new above one child
 * BloggersFragment. Tapping a sort option, or receiving an EventSubscription, goes through
 * loadBloggers. loadBloggers writes the keywords, the selected order and the type id into the
 * child and then asks it to refresh. Outside the av view, the blogger type list is also requested
 * here and passed to BloggerTypeListCallback. The static BloggersFragment.lastAction, written by
 * the child and cleared here, decides whether an EventSubscription triggers a reload.
 */
package com.solrifen.media.xgysnewone.ui.index.lib

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.event.EventSubscription
import com.solrifen.media.xgysnewone.bean.response.BloggerOrderBean
import com.solrifen.media.xgysnewone.bean.response.BloggerTypeBean
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH
import com.qunidayede.supportlibrary.core.view.BaseFragment
import app.dialog.callbacks.TypePopupWindow
import app.index.lib.callbacks.BloggerTypeListCallback
import app.net.ApiClient
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloggerTabFragment : BaseFragment() {
    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_blogger_tab

    // 顶部横向
    private val orderItems by lazy {
        val list = arrayListOf<BloggerOrderBean>().apply {
            add(BloggerOrderBean().apply {
                order = "head"
                name = "推荐"
            })
            add(BloggerOrderBean().apply {
                order = "fans"
                name = "最受欢迎"
            })
            add(BloggerOrderBean().apply {
                order = "new"
                name = "最新"
            })
        }
        list
    }

    // 排行
    private val bloggersFragment: Fragment by lazy {
        val order = orderItems[0].order
        val isAv = isAvFilter
        BloggersFragment().apply {
            val bundle = Bundle().apply {
                putString("order", order)
                putBoolean("key_av", isAv)
            }
            arguments = bundle
        }
    }

    @JvmField var selectedType: BloggerTypeBean? = null
    // read by BloggerTypeListCallback, which prepends it to the fetched types
    val curBloggerType: BloggerTypeBean get() = selectedType!!
    /**
     * Read from this fragment's own arguments. It is false when there are no arguments or no
     * key_av entry, and it is passed on unchanged to the child.
     */
    private val isAvFilter by lazy {
        arguments?.getBoolean("key_av") ?: false
    }
    var bloggerTypes: List<BloggerTypeBean>? = null
    private var typePopup: TypePopupWindow? = null
    // the type popup built by BloggerTypeListCallback
    @JvmField var pendingRequest: TypePopupWindow? = null

    private val orderAdapter by lazy {
        val adapter = BloggerOrderAdapter(R.layout.item_blogger_order)
        // Tapping an order marks it, then redraws every row so the old one loses its highlight,
        // then reloads with the current keywords. bloggerTypeId falls back to "", so any chosen
        // type is not sent with this reload.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            loadBloggers(keywords)
        }
        adapter.setNewData(orderItems)
        adapter
    }

    override fun initViews() {
        // This must be set before the type request below, because curBloggerType uses !! and
        // throws while selectedType is null.
        selectedType = BloggerTypeBean("", "全部")
        val rvOrders = requireView().findViewById<RecyclerView>(R.id.rv_orders)
        rvOrders.adapter = orderAdapter
        rvOrders.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The check keeps a second call on the same RecyclerView from stacking another spacing
        // decoration built from the two 10dp values.
        if (rvOrders.itemDecorationCount == 0) {
            rvOrders.addItemDecoration(
                ItemDecorationH(AppUtils.dp2px(requireContext(), 10f), AppUtils.dp2px(requireContext(), 10f))
            )
        }

        // The child is added only when not already added, and the lazy bloggersFragment instance is
        // reused each time.
        if (!bloggersFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_bloggers, bloggersFragment)
                .commit()
        }

        // The type bar is shown, and the type list requested, only when key_av is false. A failed
        // type request is ignored.
        if (!isAvFilter) {
            val llBloggerType = requireView().findViewById<LinearLayout>(R.id.ll_blogger_type)
            llBloggerType.visibility = View.VISIBLE

            ApiClient.launchRequest(
                "video/anchorClassifyList",
                BloggerTypeBean::class.java,
                params = HashMap(),
                onSuccess = { types ->
                    BloggerTypeListCallback(this@BloggerTabFragment)(types)
                },
                onFailure = { }
            )
        }
    }

    override fun onDestroyView() {
        // Registered until the view goes: a follow on another screen still reloads the list.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @JvmField
    var keywords: String? = null
    /**
     * Setting lastAction to null makes the next EventSubscription reload, because only "0"
     * suppresses one. For example, with selectedPosition 1 the child's orderBy becomes "fans".
     */
    fun loadBloggers(keywords: String? = null, bloggerTypeId: String = "") {
        this.keywords = keywords
        BloggersFragment.lastAction = null
        val likedFragment = bloggersFragment as BloggersFragment
        likedFragment.keywords = this.keywords
        likedFragment.orderBy = orderAdapter.data[orderAdapter.selectedPosition].order
        likedFragment.classifyId = bloggerTypeId
        likedFragment.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubscription(eventSubscription: EventSubscription) {
        // "0" means the last action in the child was a follow tap, whose button was already
        // flipped, so no reload happens. For null or "1", loadBloggers runs with its defaults,
        // which resets keywords to null and the type id to "".
        if (BloggersFragment.lastAction != "0") {
            loadBloggers()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the screen, but unregistering waits for onDestroyView.
        // The isRegistered check avoids a second register, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
