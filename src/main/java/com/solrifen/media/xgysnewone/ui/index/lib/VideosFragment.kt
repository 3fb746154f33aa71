/*
 * Supplies the query for a waterfall list of videos narrowed by four filters, and rebuilds that
 * query when the filters change. The first query is read from the fragment arguments. Each
 * FilterChangedEvent overwrites the same four keys in queryParams and then calls resetData to
 * reload. Registering with EventBus in onCreate and unregistering in onDestroy limits the time in
 * which events reach onFilterChanged.
 */
package com.solrifen.media.xgysnewone.ui.index.lib

import android.os.Bundle
import app.index.lib.callbacks.FilterChangedEvent
import com.solrifen.media.xgysnewone.bean.response.TagBean
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean
import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频库列表：按排序、付费类型、画布和标签筛选的视频（video/search）。
 * Arguments "order", "type", "cate", "tag" come from HomeVideoCateFragment; later filter taps
 * arrive as FilterChangedEvent.
 */
class VideosFragment : WaterfallVideoListFragment() {

    override fun buildQueryParams(): HashMap<String, String> {
        // Without arguments an empty Bundle is read, so each filter is null and all four keys get
        // empty strings.
        val args = arguments ?: Bundle()
        return filterParams(
            args.getSerializable("order") as VideoFilterBean?,
            args.getSerializable("type") as VideoFilterBean?,
            args.getSerializable("cate") as VideoFilterBean?,
            args.getSerializable("tag") as TagBean?
        )
    }

    /**
     * Always yields the same four keys, so putAll replaces every filter at once. A null filter
     * clears its key to an empty string; for example, a null tag gives tags="".
     */
    private fun filterParams(
        order: VideoFilterBean?,
        type: VideoFilterBean?,
        cate: VideoFilterBean?,
        tag: TagBean?
    ): HashMap<String, String> = hashMapOf(
        "order_by" to (order?.key ?: ""),
        "payment_type" to (type?.key ?: ""),
        "canvas" to (cate?.key ?: ""),
        "tags" to (tag?.id ?: "")
    )

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterChanged(event: FilterChangedEvent) {
        queryParams.putAll(filterParams(event.orderFilter, event.paymentTypeFilter, event.canvasFilter, event.tagFilter))
        // Reloads only after the merge, so the refetch sends the new filters.
        resetData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
