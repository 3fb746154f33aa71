/*
 * A base fragment for paged lists: it binds a BaseQuickAdapter to the RecyclerView of its layout
 * and drives paging through the shared page counter. refreshData() and the load-more listener set
 * the page and call requestPage(). The subclass then reports the outcome through setData() or
 * showLoadError(). Those two methods replace or append rows, show empty or error views, and move
 * the counter back on a failed page. View lookups are cached in cachedViews until onDestroyView
 * clears them.
 */
package com.solrifen.media.xgysnewone.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.qunidayede.supportlibrary.core.view.BaseFragment
import kotlinx.coroutines.Job
abstract class BaseListFragment<T> : BaseFragment() {
    /**
     * These lookups cast the result to a non-null type, so they throw if read before the view
     * exists or if the id is missing from the layout.
     */
    private val contentContainer: ViewGroup get() = view?.findViewById<ViewGroup>(R.id.container) as ViewGroup
    val recyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.rv) as RecyclerView
    private val swipeLayout: SwipeRefreshLayout get() = view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout) as SwipeRefreshLayout
    
    @JvmField
    var page = 1
    @JvmField
    var loadJob: Job? = null
    @JvmField
    var itemDecoration: RecyclerView.ItemDecoration? = null
    var cachedViews = hashMapOf<Int, View>()

    // 子类必须实现的抽象方法
    @LayoutRes
    open fun getItemLayoutId(): Int = 0
    /**
     * Default chain is convertItem -> convert -> bindItem, so a subclass may override any one of
     * them. Overriding an earlier one skips the later ones unless it calls super.
     */
    open fun convertItem(helper: BaseViewHolder, item: T) = convert(helper, item)
    /**
     * Defaults to requestData(), which returns null, so no request is made unless a subclass
     * overrides one of the two.
     */
    open fun requestPage(): Job? = requestData()

    // Other names subclasses give the same hooks
    open fun convert(helper: BaseViewHolder, item: T) = bindItem(helper, item)
    open fun bindItem(helper: BaseViewHolder, item: T) {}
    open fun requestData(): Job? = null
    open fun getLayout(): Int = getLayoutId()
    open fun initViews2() {}
    open fun initViews3() {}
    open fun initChildClickIds() {}

    // 可选重写的方法
    open fun getPaddingLeft() = 10
    open fun getPaddingRight() = 10
    open fun getPaddingTop() = 0
    open fun getPaddingBottom() = 0
    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null
    open fun isLoadMoreEnabled() = true
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }
    
    open fun convertPayloads(helper: BaseViewHolder, payloads: List<Any>) {}

    /**
     * Built on first access. getItemLayoutId() and isLoadMoreEnabled() are read only then, so
     * changing them afterwards has no effect on this adapter.
     */
    val adapter: BaseQuickAdapter<T, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), null), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: T) {
                this@BaseListFragment.convertItem(helper, item)
            }
            /**
             * For the payload overload only convertPayloads() runs. With the default no-op, such a
             * partial update leaves the row unchanged.
             */
            override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
                this@BaseListFragment.convertPayloads(helper, payloads)
            }
        }.apply {
            setOnItemClickListener { _, view, position -> onItemClick(this, view, position) }
            setOnItemLongClickListener { _, view, _ -> onItemLongClick(this, view) }
            setOnItemChildClickListener { _, view, position -> onItemChildClick(this, view, position) }
            setOnItemChildLongClickListener { _, view, _ -> onItemChildLongClick(this, view) }
            if (isLoadMoreEnabled()) {
                loadMoreModule?.apply {
                    // 加载下一页
                    setOnLoadMoreListener {
                        // The page is raised before the request so requestPage() sees the new
                        // number. If page 2 fails, showLoadError() drops it back to 1, and the
                        // next load-more asks for 2 again.
                        page++
                        loadJob = requestPage()
                    }
                    isAutoLoadMore = true
                    // Load-more also fires when the first page does not fill the screen.
                    isEnableLoadMoreIfNotFullPage = true
                    enableLoadMoreEndClick = true
                }
            }
        }
    }

    // 可重写的事件处理方法
    open fun onItemClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {}
    open fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View): Boolean { return false }
    open fun onItemChildClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {}
    open fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View): Boolean { return false }

    override fun initViews() {}

    /**
     * Order matters: the adapter and layout manager are attached before the init hooks run, and
     * the first load comes last, after the hooks could add child click ids.
     */
    override fun onSetupView() {
        // 配置RecyclerView
        recyclerView.apply {
            setPadding(
                this@BaseListFragment.getPaddingLeft(),
                this@BaseListFragment.getPaddingTop(),
                this@BaseListFragment.getPaddingRight(),
                this@BaseListFragment.getPaddingBottom()
            )
            itemDecoration = getItemDecoration()
            layoutManager = createLayoutManager()
            adapter?.setHasStableIds(true)
            // The qualifier is needed because a plain adapter inside apply resolves to the
            // RecyclerView's own property.
            adapter = this@BaseListFragment.adapter
            // Reads the itemDecoration property stored a few lines above, so an overriding
            // decoration is added once per call of onSetupView().
            itemDecoration?.let { addItemDecoration(it) }
        }

        // 初始化子类UI
        initViews()
        initViews2()
        initViews3()
        // Usually where a subclass calls addChildClickViewIds().
        initChildClickIds()

        // 配置下拉刷新
        (findCachedView(R.id.swipeLayout) as SwipeRefreshLayout?)?.apply {
            setColorSchemeColors(resources.getColor(R.color.colorAccent))
            setOnRefreshListener { refreshData() }
        }

        // 初始加载
        (findCachedView(R.id.swipeLayout) as SwipeRefreshLayout?)?.apply {
            // The initial refreshData() runs only inside this block, so a layout without
            // swipeLayout gets no first load from here.
            isRefreshing = false
            refreshData()
        }
        
        // Re-assign staggered grid spans while scrolling
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = this@BaseListFragment.recyclerView.layoutManager
                if (lm is StaggeredGridLayoutManager) {
                    // Runs on every scroll event, but only when the current layout manager is
                    // staggered.
                    lm.invalidateSpanAssignments()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the running request before the view goes away, so its result does not
        // arrive at a destroyed view.
        cancelJob(loadJob)
        // The view cache is cleared after cancelling, so a recreated view looks its views up
        // again.
        clearViewCache()
    }

    open fun refreshData() {
        // Re-enables load-more, which loadMoreEnd() may have switched off on an earlier last page.
        adapter.loadMoreModule?.isEnableLoadMore = true
        page = 1
        loadJob = requestPage()
    }

    /**
     * Success callback for a request. It must run after requestPage(), because the branch taken
     * depends on the page value set by the caller.
     */
    open fun setData(list: List<T>?) {
        hideLoading()
        (findCachedView(R.id.error_view) as FrameLayout?)?.visibility = View.GONE
        (findCachedView(R.id.swipeLayout) as SwipeRefreshLayout?)?.isRefreshing = false
        adapter.loadMoreModule?.isEnableLoadMore = true
        
        if (page == 1) {
            // A null or empty first page clears the rows and shows the no-data view instead.
            if (list.isNullOrEmpty()) {
                adapter.setNewData(null)
                setEmptyView()
            } else {
                adapter.removeEmptyView()
                // The list must be an ArrayList at runtime, or this cast throws.
                adapter.setNewData(list as ArrayList<T>)
            }
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadMoreModule?.loadMoreComplete()
            // An empty later page marks the end, so load-more stops until refreshData() re-enables
            // it.
            if (list.isNullOrEmpty()) {
                adapter.loadMoreModule?.loadMoreEnd()
            } else {
                adapter.addData(list)
            }
        }
    }

    // Other names subclasses give setData / showLoadError
    open fun didRequestComplete(list: List<T>?) = setData(list)
    open fun onLoadSuccess(list: List<T>?) = setData(list)
    open fun didRequestError() = showLoadError()
    open fun onLoadError() = showLoadError()

    open fun showLoadError() {
        (findCachedView(R.id.swipeLayout) as SwipeRefreshLayout?)?.isRefreshing = false
        adapter.loadMoreModule?.isEnableLoadMore = true
        // On a later page the counter is moved back and the load-more footer shows failure. On
        // page 1 an error view with a retry button is shown instead.
        if (page != 1) {
            page--
            adapter.loadMoreModule?.loadMoreFail()
        } else {
            // Inflated against the application context and not attached. Its retry button restarts
            // from page 1.
            val errorView = LayoutInflater.from(MyApp.instance.baseContext).inflate(R.layout.list_empty_view, recyclerView, false)
            (errorView.findViewById<View>(R.id.load_retry) as View).setOnClickListener { refreshData() }
            adapter.setEmptyView(errorView)
        }
    }

    open fun setEmptyView() {
        adapter.setEmptyView(createEmptyView())
    }

    open fun createEmptyView(): View {
        return LayoutInflater.from(MyApp.instance.baseContext).inflate(R.layout.list_no_data_view, recyclerView, false).apply {
            (findViewById<TextView>(R.id.empty_text) as TextView).text = getEmptyText()
        }
    }

    open fun getEmptyText(): String = MyApp.instance.resources.getString(R.string.empty_no_data)

    /**
     * Each id is added on the adapter, so clicks on those child views reach onItemChildClick.
     */
    open fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { adapter.addChildClickViewIds(it) }
    }

    /**
     * Lookups are cached by id; clearViewCache() clears the cache in onDestroyView so a new view never gets
     * views from the old one.
     */
    override fun findCachedView(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            // A missing id returns null and is not cached, so it is searched again on the next
            // call.
            view = getView()?.findViewById<View>(id) ?: return null
            cachedViews[id] = view
        }
        return view
    }

    fun resetData() {
        // Rows are cleared before the refresh, so old data is not shown while page 1 loads.
        adapter.setNewData(null)
        refreshData()
    }
    
    override fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * The layout must contain rv and container, because the recyclerView and contentContainer
     * getters throw without them. swipeLayout and error_view are optional.
     */
    override fun getLayoutId(): Int = R.layout.frag_app_list_kt
}
