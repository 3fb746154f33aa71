package com.solrifen.media.xgysnewone.ui.index.selected.child

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrifen.media.xgysnewone.R
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Hosts the vertical short-video feed (PlayListFragment). The opening screen hands over the
 * request path and parameters through PlayListFragment's static fields.
 */
class PlayListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_list)
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // On recreation the restored fragment is kept instead of stacking a new one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, PlayListFragment()).commit()
        }
    }

    override fun onBackPressed() {
        // A back press first leaves full screen; only when there is no full screen does it close
        // the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player manager is shared, so releasing here stops playback started on this page.
        GSYVideoManager.releaseAllVideos()
    }

    companion object {
        /**
         * Opens the feed on `url` (video/search when none) with the request parameters; callers
         * name them extraVideoData/extraUrl, params/url or params/requestPath.
         */
        fun start(
            context: Context,
            extraVideoData: HashMap<String, String>? = null,
            extraUrl: String? = null,
            params: HashMap<String, String>? = null,
            url: String? = null,
            requestPath: String? = null
        ) {
            // The saved list, page and position are cleared so the feed does not resume a previous
            // one.
            PlayListFragment.savedList = null
            PlayListFragment.savedPage = null
            PlayListFragment.savedPosition = 0
            // extraVideoData wins over params, and extraUrl over url over requestPath; if all are
            // null, savedUrl is null.
            PlayListFragment.savedParams = extraVideoData ?: params
            PlayListFragment.savedUrl = extraUrl ?: url ?: requestPath
            context.startActivity(Intent(context, PlayListActivity::class.java))
        }

        /** The Java form UrlRouter calls for `shortMovie://id`: the feed that starts at that video. */
        fun `start$default`(
            companion: Companion, context: Context, videoId: String?, position: Int,
            list: Any?, page: Any?, url: Any?, mask: Int
        ) {
            // position, list, page, url and mask are not used; the feed always starts at page 1 of
            // short videos with this video_id, and a null id sends "".
            val params = hashMapOf("page" to "1", "video_id" to (videoId ?: ""), "canvas" to "short")
            companion.start(context, extraVideoData = params, extraUrl = "video/search")
        }
    }
}
