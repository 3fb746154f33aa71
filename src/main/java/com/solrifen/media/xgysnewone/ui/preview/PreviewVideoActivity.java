package com.solrifen.media.xgysnewone.ui.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.view.video.FullPlayerView;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.log.LogUtils;
import app.util.AppUtils;
import kotlin.Lazy;

import java.io.File;
import java.util.HashMap;

public final class PreviewVideoActivity extends BaseActivity {
    /**
     * Maps view ids to views and is filled lazily by findCachedView. A null lookup result is
     * stored too, but get then returns null, so findViewById runs again on the next call.
     */
    public HashMap viewCache;

    /**
     * Builds the referer header map once per activity, on first use in onCreate.
     */
    public final Lazy headers = AppUtils.lazy(RefererHeadersFactory.INSTANCE);
    /**
     * Static, so every instance of the activity shares it; each onCreate overwrites it with its
     * own intent's value.
     */
    public static String videoUrl;

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar colour here because the base activity asks for the layout id during
        // setup.
        ImmersionBar.with(this).statusBarColor(R.color.video_status_bar).init();
        return R.layout.activity_preview_video;
    }

    @Override
    public void onBackPressed() {
        // While the player is in window fullscreen, Back only leaves fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The empty check below covers both a missing "videoUrl" extra and an empty string.
        String obj = getIntent().getStringExtra("videoUrl");
        videoUrl = obj;
        if (TextUtils.isEmpty(obj)) {
            AppUtils.showToast("资源错误");
            // finish does not return, so return here to skip the player setup below.
            finish();
            return;
        }
        FullPlayerView fullPlayerView = (FullPlayerView) findCachedView(R.id.full_player);
        fullPlayerView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreviewVideoActivity.this.finish();
            }
        });
        fullPlayerView.setShowFullAnimation(false);
        fullPlayerView.setNeedLockFull(true);
        fullPlayerView.setAutoFullWithSize(true);
        fullPlayerView.getFullscreenButton().setOnClickListener(new FullscreenClickListener(fullPlayerView, this));
        String str = videoUrl;
        LogUtils.log(str);
        String str2 = videoUrl;
        // Passes no cache file and the lazily built referer headers, so the CDN request carries
        // the referer value.
        fullPlayerView.setUp(str2, false, (File) null, (ArrayMap) this.headers.getValue(), "");
        // Starts playback 200 ms later, on the player view's handler, once setUp and the listeners
        // are in place.
        fullPlayerView.postDelayed(new PlayStartRunnable(fullPlayerView), 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player resources so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the shared player in step with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
