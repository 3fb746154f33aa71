/*
 * Shows the watch history by placing a HistoryVideoFragment in the fl_container view. Because
 * replace is used, the container ends up holding only that fragment.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib

import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.solrifen.media.xgysnewone.R

/**
 * 观看历史页：承载 [HistoryVideoFragment]。
 */
class HistoryVideoActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_history_video

    override fun getTopBarTitle(): String = "观看历史"

    override fun initViews() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, HistoryVideoFragment())
            .commit()
    }
}
