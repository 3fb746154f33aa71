/*
 * Shows a one-page list of promoted apps fetched from system/appList and lets the user start an
 * Android download from any row. initView wires the RecyclerView, the adapter and the child click
 * on the download label, then starts the request and keeps its Job so onDestroyView can hand it to
 * cancelJob. A download tap goes through download, which reuses a DownloadManager cached on the
 * lazily built DownloadHelper and writes the enqueued id onto the tapped AppBean.
 */
package com.solrifen.media.xgysnewone.ui.appstore

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.transfer.DownloadHelper
import app.net.ApiClient
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qunidayede.supportlibrary.core.view.BaseFragment
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.AppBean
import kotlinx.coroutines.Job

/**
 * App centre list (AppStoreActivity): promoted apps from system/appList; "下载" hands the Android
 * link to the system DownloadManager.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class AppListFragment : BaseFragment() {
    private var job: Job? = null
    private val adapter = AppAdapter()
    /**
     * Created on first download only, from the application context rather than the fragment's.
     */
    private val downloadHelper by lazy { DownloadHelper(requireContext().applicationContext) }

    override fun getLayoutId(): Int = R.layout.fragment_app_list

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_content)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_app_download)
        adapter.setOnItemChildClickListener { _, _, position -> download(adapter.getItem(position)) }
        // Only page 1 is requested. A null list shows as an empty list, and a failed request puts
        // the empty-order layout in the list's place.
        job = ApiClient.launchRequest("system/appList", AppBean::class.java, hashMapOf("page" to "1"), success = { apps ->
            adapter.setList(apps ?: emptyList())
        }, error = {
            adapter.setEmptyView(R.layout.view_order_empty)
        })
    }

    private fun download(app: AppBean) {
        val url = app.android_url
        // Both null and empty links stop here with a toast, before any request is built.
        if (url.isNullOrEmpty()) {
            AppUtils.showToast("暂无安卓下载地址")
            return
        }
        // The first download stores the system service on the helper, and later taps reuse that
        // same manager.
        val manager = downloadHelper.downloadManager
            ?: (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).also { downloadHelper.downloadManager = it }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(app.name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The id returned by enqueue is kept on the tapped bean in the adapter's list.
        app.downloadId = manager.enqueue(request)
        AppUtils.showToast("开始下载 " + (app.name ?: ""))
    }

    override fun onDestroyView() {
        cancelJob(job)
        super.onDestroyView()
    }

    private inner class AppAdapter : BaseQuickAdapter<AppBean, BaseViewHolder>(R.layout.item_app) {
        override fun convert(holder: BaseViewHolder, item: AppBean) {
            // Binds the icon, name and description; a null name or description shows as empty
            // text.
            AppUtils.glideWith(this@AppListFragment).load(item.image).applyDefaultOptions().into(holder.getView<ImageView>(R.id.iv_app_icon))
            holder.setText(R.id.tv_app_name, item.name ?: "")
            holder.setText(R.id.tv_app_desc, item.description ?: "")
        }
    }
}
