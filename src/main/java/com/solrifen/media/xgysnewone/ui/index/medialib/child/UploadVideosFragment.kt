/*
 * Shows locally saved upload rows and finishes a work once its video upload completes. loadUploads
 * merges the saved database rows with UploadController's queue and running tasks, so a row being
 * uploaded shows the live object. Upload events reach onEventUpload through EventBus between
 * onCreate and onDestroy. A completed upload runs publish, which uploads the cover; if that
 * succeeds, postWork sends the work and then removes the row and its database record. A failure in
 * either step goes to onPublishFailed, which marks the row as an error so its retry button
 * appears.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.DaoSessionHolder
import app.db.UploadBeanDbKt
import app.media.transfer.UploadController
import app.net.ApiClient
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qunidayede.supportlibrary.core.view.BaseFragment
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.event.EventUpload
import com.solrifen.media.xgysnewone.bean.response.UploadBean
import com.solrifen.media.xgysnewone.ui.preview.PreviewVideoActivity
import net.zallario.progress.UploadFileController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 上传列表：草稿与上传任务（wait/doing/completed/error）。视频上传完成后上传封面并发布作品
 * （[PUBLISH_URL]），成功后删除本地记录。
 */
class UploadVideosFragment : BaseFragment() {

    private val adapter = object : BaseQuickAdapter<UploadBean, BaseViewHolder>(R.layout.lib_item_upload_video, null) {
        override fun convert(holder: BaseViewHolder, item: UploadBean) {
            // Loads the cover file path when set; img_show is used only when image_path is null.
            Glide.with(holder.itemView).load(item.image_path ?: item.img_show).into(holder.getView<ImageView>(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.title ?: "")
            holder.setText(R.id.tv_status, statusText(item))
            holder.getView<ProgressBar>(R.id.pb_upload).progress = item.progress_slice
            // The progress bar is visible only for a non-draft row whose status is doing.
            holder.setGone(R.id.pb_upload, item.is_draft || item.status != "doing")
            holder.setText(R.id.tv_action, if (item.is_draft) "编辑" else "重试")
            // The action button shows for drafts (edit) and failed uploads (retry). Every other
            // row hides it.
            holder.setGone(R.id.tv_action, !(item.is_draft || item.status == "error"))
        }
    }

    /** Rows the user deleted; their pending uploads are not published or saved again. */
    private val deletedIds = mutableSetOf<String>()

    override fun getLayoutId(): Int = R.layout.lib_fragment_upload_videos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initViews() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_uploads)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        // A row previews its local video.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), PreviewVideoActivity::class.java)
                .putExtra("videoUrl", adapter.data[position].video_path ?: ""))
        }
        // Child clicks are delivered only for the ids registered here.
        adapter.addChildClickViewIds(R.id.tv_action, R.id.tv_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                // Drafts reopen the publish screen with their canvas, "long" when none is set.
                // Other rows are queued for upload again.
                R.id.tv_action -> if (item.is_draft) {
                    PublishVideoActivity.start(requireContext(), item.canvas ?: "long", item)
                } else {
                    UploadController.INSTANCE.enqueue(item)
                }
                R.id.tv_delete -> {
                    // The id is recorded first, so later upload events for this row are dropped.
                    // Only a row with a database id is deleted from storage.
                    deletedIds.add(item.getIdStr())
                    if (item.id != null) {
                        UploadBeanDbKt.delete(item)
                    }
                    adapter.remove(item)
                    updateEmpty()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadUploads()
    }

    /** Saved rows, newest first; a row that is uploading shows the running task's copy. */
    private fun loadUploads() {
        val running = HashMap<String, UploadBean>()
        UploadController.INSTANCE.uploadQueue.forEach { running[it.getIdStr()] = it }
        // Running tasks are read after the queue, so for the same id the task's bean wins.
        UploadController.INSTANCE.uploadTasks.values.forEach { running[it.uploadBean.getIdStr()] = it.uploadBean }
        @Suppress("UNCHECKED_CAST")
        val saved = (DaoSessionHolder.daoSession?.uploadBeanDao?.loadAll() as List<UploadBean>?) ?: emptyList()
        // Newest first, with each row swapped for its running copy if one exists. For example,
        // saved rows with times 5 and 9 appear as 9 then 5.
        adapter.setNewData(saved.sortedByDescending { it.time }.map { running[it.getIdStr()] ?: it }.toMutableList())
        updateEmpty()
    }

    private fun updateEmpty() {
        // The safe call does nothing once the fragment's view is gone.
        view?.findViewById<TextView>(R.id.tv_empty)?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpload(event: EventUpload) {
        val bean = event.uploadBean
        if (bean.getIdStr() in deletedIds) return
        // Rows are matched by id string. An event for a row not in the list is not shown, but it
        // still publishes when completed.
        val index = adapter.data.indexOfFirst { it.idStr == bean.idStr }
        if (index >= 0) {
            adapter.setData(index, bean)
        }
        if (bean.status == "completed") {
            publish(bean)
        }
    }

    /** Uploads the cover, then sends the work with the uploaded video's link. */
    private fun publish(bean: UploadBean) {
        // A missing upload URL is passed to the uploader as an empty string.
        val uploadUrl = MyApp.getSystemBean().upload_url ?: ""
        // The progress callback ignores its values; only failure and success matter here.
        UploadFileController(uploadUrl, { message ->
            onPublishFailed(bean, message)
        }, { data ->
            bean.img = data.file_path
            postWork(bean)
        }, { _, _, _ -> }).uploadCommonFile(bean.image_path ?: "")
    }

    private fun postWork(bean: UploadBean) {
        // Missing fields get defaults: point "0", canvas "long", and empty strings for the rest.
        val params = hashMapOf(
            "title" to (bean.title ?: ""),
            "img" to (bean.img ?: ""),
            "point" to (bean.point ?: "0"),
            "tag_id" to (bean.tag_id ?: ""),
            "link" to (bean.link ?: ""),
            "canvas" to (bean.canvas ?: "long"),
            "duration" to (bean.duration ?: "")
        )
        // The response body is not read; only success or failure is acted on.
        ApiClient.post(PUBLISH_URL, Any::class.java, params, {
            if (bean.id != null) {
                UploadBeanDbKt.delete(bean)
            }
            // The row is looked up again by id, since positions may have shifted during
            // publishing. A row that is no longer listed is skipped.
            adapter.data.indexOfFirst { it.idStr == bean.idStr }.takeIf { it >= 0 }?.let { adapter.removeAt(it) }
            updateEmpty()
            toast("发布成功")
        }, {
            onPublishFailed(bean, it.message)
        })
    }

    private fun onPublishFailed(bean: UploadBean, message: String?) {
        // Status error makes the next bind show 上传失败 and the retry button; notifyDataSetChanged
        // forces that rebind.
        bean.status = "error"
        if (bean.id != null) {
            // Only a row with a database id is written back.
            UploadBeanDbKt.save(bean)
        }
        adapter.notifyDataSetChanged()
        // A server message follows a colon, for example 发布失败：timeout; without a message only 发布失败
        // is shown.
        toast("发布失败" + (message?.let { "：$it" } ?: ""))
    }

    companion object {
        const val PUBLISH_URL = "video/publish"

        /**
         * The draft flag takes precedence over status, and an unknown status reads 待上传. For doing,
         * progress_slice is shown as a percent; for example, 40 gives 上传中 40%.
         */
        fun statusText(item: UploadBean): String = when {
            item.is_draft -> "草稿"
            item.status == "wait" -> "等待上传"
            item.status == "doing" -> "上传中 ${item.progress_slice}%"
            item.status == "completed" -> "上传完成，发布中"
            item.status == "error" -> "上传失败"
            else -> "待上传"
        }
    }
}
