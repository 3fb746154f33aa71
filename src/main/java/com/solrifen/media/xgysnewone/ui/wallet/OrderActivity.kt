/*
 * Paged list of orders from the endpoint in the "url" extra. The first load and every
 * pull-to-refresh ask for page 1, and reaching the end asks for the next page. A result for page 1
 * replaces the list, and later pages are appended. An empty page ends the paging, and a failed
 * request marks the load-more as failed.
 */
package com.solrifen.media.xgysnewone.ui.wallet

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.net.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VipBillBean
import kotlinx.coroutines.Job

/**
 * Order records (VIP or coin orders): a paged list from the endpoint passed in the "url" extra
 * (user/vipOrderList or user/balanceOrderList).
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class OrderActivity : BaseActivity() {
    /**
     * The last page that loaded; it changes only on success, so after a failure the next load-more
     * asks for the same page again.
     */
    private var page = 1
    private var job: Job? = null
    private val adapter = OrderAdapter()

    override fun getLayoutId(): Int = R.layout.activity_order

    override fun getPageTitle(): String = "充值记录"

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_content)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setEmptyView(R.layout.view_order_empty)
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener { load(1) }
        load(1)
    }

    private fun load(nextPage: Int) {
        // Cancelling first means a refresh and a load-more never both land; the newest request
        // wins.
        cancelJob(job)
        // Without the extra, the balance order list is used.
        val url = intent.getStringExtra("url") ?: "user/balanceOrderList"
        // Example: page 2 with items appends and completes; page 2 with none sets page to 2 and
        // ends paging. A null list counts as empty.
        job = ApiClient.launchRequest(url, VipBillBean::class.java, hashMapOf("page" to nextPage.toString()), success = { list ->
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            page = nextPage
            val items = list ?: emptyList()
            if (nextPage == 1) adapter.setList(items) else adapter.addData(items)
            if (items.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }, error = {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            adapter.loadMoreModule.loadMoreFail()
        })
    }

    override fun onDestroy() {
        cancelJob(job)
        super.onDestroy()
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter its loadMoreModule.
     */
    private class OrderAdapter : BaseQuickAdapter<VipBillBean, BaseViewHolder>(R.layout.item_order), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: VipBillBean) {
            // Missing fields show as empty text, the price as the currency sign alone.
            holder.setText(R.id.tv_order_title, item.title ?: "")
            holder.setText(R.id.tv_order_price, "¥" + (item.price ?: ""))
            holder.setText(R.id.tv_order_sn, "订单号：" + (item.order_sn ?: ""))
            holder.setText(R.id.tv_order_time, item.created_at ?: "")
            holder.setText(R.id.tv_order_status, item.status_text ?: "")
        }
    }
}
