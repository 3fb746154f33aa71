/*
 * Lists the user's collected tags and opens a tag's detail screen on tap. onResume calls loadTags,
 * so each return to the screen refreshes the list. loadTags cancels the earlier request before
 * starting a new first-page request, which leaves only the latest request in job. On success the
 * adapter data is replaced and the empty label follows the result. On failure the empty label is
 * shown, and any rows already in the list stay.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.TagInfoBean
import com.solrifen.media.xgysnewone.ui.search.TagDetailActivity
import kotlinx.coroutines.Job

/**
 * 收藏的标签（[COLLECTED_TAGS_URL]）；点一项打开标签页。
 */
class CollectedTagsActivity : BaseActivity() {

    private var job: Job? = null

    private val adapter = object : BaseQuickAdapter<TagInfoBean, BaseViewHolder>(R.layout.lib_item_collected_tag, null) {
        override fun convert(holder: BaseViewHolder, item: TagInfoBean) {
            holder.setText(R.id.tv_name, "#" + (item.name ?: ""))
            // Missing counts show as "0"; for example, fans null and play_num "12" give "0人参与 ·
            // 12次播放". A missing name leaves just "#".
            holder.setText(R.id.tv_desc, "${item.fans ?: "0"}人参与 · ${item.play_num ?: "0"}次播放")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_collected_tags

    override fun getTopBarTitle(): String = "收藏标签"

    override fun initViews() {
        val rv = findViewById<RecyclerView>(R.id.rv_tags)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].id?.let { TagDetailActivity.start(this, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        loadTags()
    }

    private fun loadTags() {
        showLoading("", true)
        cancelJob(job)
        job = ApiClient.postList(COLLECTED_TAGS_URL, TagInfoBean::class.java, hashMapOf("page" to "1"), { tags ->
            hideLoading()
            adapter.setNewData(tags.toMutableList())
            findViewById<TextView>(R.id.tv_empty).visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
        }, {
            hideLoading()
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        })
    }

    override fun onDestroy() {
        // Cancels any request still running, so its callbacks do not touch the closed screen's
        // views.
        cancelJob(job)
        super.onDestroy()
    }

    companion object {
        const val COLLECTED_TAGS_URL = "video/collectTagList"
    }
}
