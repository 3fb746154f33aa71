/*
 * Shows a paged list of bloggers from video/searchAnchor, filtered by keywords, order, type and
 * the av flag, where each row can be followed or opened. The parent tab sets keywords, orderBy and
 * classifyId and then calls refreshData. requestPage builds the request from those fields, and
 * setData places the result according to the current page. A follow tap flips the row at once,
 * posts to video/favoriteAnchor and flips the row back on failure. The shared lastAction records
 * whether the latest tap was a follow ("0") or an open ("1"), and both setData and the parent's
 * event handler read it.
 */
package com.solrifen.media.xgysnewone.ui.index.lib

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.event.EventSubscription
import com.solrifen.media.xgysnewone.bean.response.ActorBean
import com.solrifen.media.xgysnewone.bean.response.SuccessBean
import com.solrifen.media.xgysnewone.core.BaseListFragment
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration
import app.helper.DialogUtils
import app.index.lib.callbacks.SuccessCallbackHandler
import app.net.ApiClient
import app.util.AppUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 博主排行榜单页面
 */
class BloggersFragment : BaseListFragment<ActorBean>() {
    companion object {
        /**
         * Static, so it is shared by every instance. Follow taps set it to "0", item taps set it
         * to "1", and the parent's loadBloggers resets it to null.
         */
        var lastAction: String? = null
    }
    override fun getItemLayoutId(): Int = R.layout.item_blogger

    var orderBy: String? = null
    private val isAvFilter by lazy {
        arguments?.getBoolean("key_av") ?: false
    }
    var keywords: String? = null
    var classifyId: String? = null
    /**
     * Holds only the latest follow request. Each tap overwrites it.
     */
    private var requestJob: Job? = null

    override fun convertItem(holder: BaseViewHolder, item: ActorBean) {
        AppUtils.glideWith(this).load(item.avatar).applyDefaultOptions().avatarStyle().into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.nickname ?: "")
        holder.setText(R.id.tv_followers, item.fans ?: "")
        holder.setText(R.id.tv_resources, item.resource_num ?: "")
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        // isSelected用作是否选中标示
        tvFollow.text = if (item.hasFollow()) "已订阅" else "订 阅"
        tvFollow.isSelected = item.hasFollow()
        holder.setText(R.id.tv_type, item.getTypeName())
    }

    override fun initChildClickIds() {
        addChildClickViewIds(R.id.tv_follow)
    }

    /**
     * 更新订阅状态
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<ActorBean, BaseViewHolder>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        if (view.id == R.id.tv_follow) {
            showLoading("Loading...", true)
            lastAction = "0"
            // The row and button change before the request returns. is_follow is flipped through
            // hasFollow, while the button is flipped from its own selected state.
            val item = adapter.data[position] as ActorBean
            // 更新ui
            item.is_follow = if (item.hasFollow()) "n" else "y"
            val select = !view.isSelected
            val btn = view as TextView
            btn.isSelected = select
            btn.text = if (select) "已订阅" else "订 阅"
            // 请求结束后关闭加载框，失败时还原订阅状态
            val onResult: (Boolean) -> Unit = {
                hideLoading()
                if (!it) {
                    // The revert applies the same two flips to the item and to the captured
                    // clicked view a second time, so the state from before the tap comes back.
                    item.is_follow = if (item.hasFollow()) "n" else "y"
                    val select = !view.isSelected
                    val btn = view as TextView
                    btn.isSelected = select
                    btn.text = if (select) "已订阅" else "订 阅"
                }
            }
            // onSuccess passes onResult to SuccessCallbackHandler. onFailure always reports false,
            // which restores the button.
            requestJob = ApiClient.doPostDefaults(
                "video/favoriteAnchor",
                SuccessBean::class.java,
                DialogUtils.paramsOf("home_id", item.user_id),
                onSuccess = { SuccessCallbackHandler(onResult).invoke(it) },
                onFailure = { onResult(false) }
            )
        }
    }

    /**
     * 跳转其他博主的页面
     */
    override fun onItemClick(adapter: BaseQuickAdapter<ActorBean, BaseViewHolder>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = adapter.data[position] as ActorBean
        // Unlike "0", this value lets the parent's EventSubscription handler reload the list
        // later.
        lastAction = "1"
        PersonDetailActivity.STARTER.start(requireContext(), item.user_id, item.nickname)
    }

    override fun setData(resultList: List<ActorBean>?) {
        // Either view can be missing from the layout, so each one is changed only when it is
        // found.
        if (view?.findViewById<FrameLayout>(R.id.error_view) != null) {
            view?.findViewById<FrameLayout>(R.id.error_view)?.visibility = View.GONE
        }
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout) != null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
        }

        hideLoading()
        // Load more is turned back on for every result. An empty later page then ends it through
        // loadMoreEnd.
        adapter.loadMoreModule.isEnableLoadMore = true
        // An empty or null keywords value means no search is active, matching requestPage, which
        // sends "" for both.
        if (keywords.isNullOrEmpty()) {
            // 正常处理
            if (page == 1) {
                // On page 1, an empty or null result clears the list and shows the empty view.
                // Otherwise the old rows are cleared and replaced by the result.
                if (resultList == null || resultList.isEmpty()) {
                    adapter.setNewData(null)
                    setEmptyView()
                } else {
                    adapter.removeEmptyView()
                    adapter.data.clear()
                    adapter.setNewData(resultList as ArrayList<ActorBean>)
                }
                adapter.notifyDataSetChanged()

            } else {
                // Later pages first complete the load-more state, then either end paging or
                // append. For example, an empty page 3 stops any further load-more calls.
                adapter.loadMoreModule.loadMoreComplete()
                if (resultList == null || resultList.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(resultList)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            if (page == 1) {
                // During a search, while lastAction is "0" (set by a follow tap and cleared by
                // loadBloggers), a page-1 result is not applied. The current rows, already
                // flipped, stay in place and are only redrawn.
                if (lastAction == "0") {
                    adapter.notifyDataSetChanged()
                } else {
                    if (resultList == null || resultList.isEmpty()) {
                        adapter.setNewData(null)
                        setEmptyView()
                    } else {
                        adapter.removeEmptyView()
                        adapter.setNewData(resultList as ArrayList<ActorBean>)
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.loadMoreModule.loadMoreComplete()
                if (resultList == null || resultList.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(resultList)
                }
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun requestPage(): Job {
        // For example, on page 1 with nothing set and av off, this sends keywords "", order_by
        // "head", page "1", classify_id "" and is_av "".
        showLoading("加载中...")
        val params = HashMap<String, String>()
        params["keywords"] = keywords ?: ""
        params["order_by"] = orderBy ?: "head"
        params["page"] = page.toString()
        params["classify_id"] = classifyId ?: ""
        params["is_av"] = if (isAvFilter) "1" else ""
        // Success goes through setData, which also hides the loading shown above. Failure calls
        // showLoadError instead.
        return ApiClient.launchRequest(
            "video/searchAnchor",
            ActorBean::class.java,
            params,
            onSuccess = { dataList ->
                setData(dataList)
            },
            onFailure = {
                showLoadError()
            }
        )
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        val decoration = XDividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider))
        return decoration
    }

    override fun initData() {
        showLoading("加载中...", true)
        // orderBy is read before super.initData, so anything started from there already has the
        // tab's order. Without an "order" argument, requestPage falls back to "head".
        orderBy = arguments?.getString("order")
        super.initData()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return androidx.recyclerview.widget.LinearLayoutManager(requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubscription(eventSubscription: EventSubscription) {
    }

    override fun onDestroyView() {
        // Only requestJob, the latest follow request, is passed here. Jobs returned by requestPage
        // are not stored in this class.
        cancelJob(requestJob)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any loading indicator still showing when the fragment pauses, for example when
        // onItemClick opens PersonDetailActivity.
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Registration lasts only while the fragment is started. onStart adds it and this removes
        // it, and both check isRegistered first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }
}
