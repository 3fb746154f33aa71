/*
 * Holds the state behind the video category screen: a lazy filter-info LiveData, a lazy
 * error-state LiveData starting at TRUE, and the job of the latest filter request. loadFilters
 * shows loading and posts the request. The two handlers in the callbacks package receive this view
 * model. onDestroy cancels the stored job.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoFilterInfoBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;

import app.index.lib.callbacks.VideoFilterErrorHandler;
import app.index.lib.callbacks.VideoFilterInfoHandler;
import app.helper.DialogUtils;
import app.util.AppUtils;
import app.net.ApiClient;

import java.util.HashMap;

import kotlinx.coroutines.Job;

public final class VideoViewModel extends BaseViewModel {
    public final Lazy errorState;
    public final Lazy filterInfo;
    /**
     * Holds only the most recent request job; each loadFilters call overwrites it.
     */
    public Job loadJob;

    public VideoViewModel() {
        Lazy lazy = AppUtils.lazy(VideoFilterInfoLiveDataProvider.instance);
        this.filterInfo = lazy;
        this.errorState = AppUtils.lazy(ErrorStateLiveDataProvider.instance);
    }

    public final MutableLiveData<Boolean> getErrorState() {
        return (MutableLiveData) this.errorState.getValue();
    }

    public final void loadFilters() {
        // Loading is signalled through getLoadingState, which the fragment observes to show and
        // hide its overlay and to clear the retry button's progress.
        DialogUtils.showLoading(true, (String) null, false, 6, getLoadingState());
        // Posts to "video/library" with an empty parameter map and expects a VideoFilterInfoBean.
        // The success and error handlers are each given this view model.
        this.loadJob = ApiClient.RequestHelper.doPostDefaults(ApiClient.companion, "video/library", VideoFilterInfoBean.class, new HashMap(), new VideoFilterInfoHandler(this), new VideoFilterErrorHandler(this), false, false, null, false, 480);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the stored job after the base cleanup.
        cancelJob(this.loadJob);
    }
}
