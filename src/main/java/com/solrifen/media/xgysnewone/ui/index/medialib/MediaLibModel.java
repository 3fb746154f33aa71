package com.solrifen.media.xgysnewone.ui.index.medialib;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;

import java.util.HashMap;
import java.util.List;

import app.index.medialib.callbacks.IgnoreErrorHandler;
import app.index.medialib.callbacks.MediaListAltHandler;
import app.index.medialib.callbacks.MediaListHandler;
import app.index.medialib.callbacks.SilentErrorHandler;
import app.net.ApiClient;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlinx.coroutines.Job;

/**
 * My library: the first page of loved ("video/loveList") and unlocked ("video/buyList") videos.
 */
public final class MediaLibModel extends BaseViewModel {
    /**
     * Each LiveData is created only on its first access.
     */
    public final Lazy<MutableLiveData<List<VideoItemBean>>> videoListLiveData = AppUtils.lazy(MutableLiveData::new);
    public final Lazy<MutableLiveData<List<VideoItemBean>>> secondVideoListLiveData = AppUtils.lazy(MutableLiveData::new);
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public Job loveJob;
    public Job buyJob;

    /**
     * Starts two first-page requests at once: loved videos with MediaListHandler and unlocked
     * videos with MediaListAltHandler. Both handlers are given this model, and each request has
     * its own error handler. The two requests share one params map holding page 1.
     */
    public final void getLoveList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // Each call stores the new jobs in loveJob and buyJob, replacing the earlier references.
        loveJob = ApiClient.Companion.postList("video/loveList", VideoItemBean.class, params,
                new MediaListHandler(this), IgnoreErrorHandler.INSTANCE);
        buyJob = ApiClient.Companion.postList("video/buyList", VideoItemBean.class, params,
                new MediaListAltHandler(this), SilentErrorHandler.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both stored requests when the model is destroyed.
        cancelJobs(loveJob, buyJob);
    }
}
