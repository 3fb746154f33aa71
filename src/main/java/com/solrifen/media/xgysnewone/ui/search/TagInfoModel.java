/*
 * Holds the state of a tag page: tag details arrive through one LiveData, and the result of a
 * collect toggle through a Boolean LiveData, both built lazily on first access. getTagDetail and
 * doCollect each post a loading state, send the tag id as "id" to the API client and keep the
 * returned coroutine Job in the shared job field. Results are routed to handler objects
 * constructed with this model. The stored job is cancelled when the model is destroyed.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;
import com.solrifen.media.xgysnewone.bean.response.TagInfoBean;

import kotlin.Lazy;
import app.helper.DialogUtils;
import app.net.ApiClient;
import app.ui.search.TagInfoErrorHandler;
import app.ui.search.TagInfoFailureHandler;
import app.ui.search.TagInfoResultHandler;
import app.ui.search.TagInfoSuccessHandler;
import app.util.AppUtils;

import java.util.HashMap;

import kotlinx.coroutines.Job;
public final class TagInfoModel extends BaseViewModel {
    /**
     * Holds the most recent request; getTagDetail cancels it before starting a new one, and
     * onDestroy cancels it.
     */
    public Job job;
    public final Lazy tagInfoLiveData$delegate = AppUtils.lazy(TagInfoLiveDataProvider.INSTANCE);
    public final Lazy booleanLiveData$delegate = AppUtils.lazy(BooleanLiveDataProvider.INSTANCE);

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJob(this.job);
    }

    public final MutableLiveData<Boolean> getBooleanLiveData() {
        return (MutableLiveData<Boolean>) this.booleanLiveData$delegate.getValue();
    }

    public final MutableLiveData<TagInfoBean> getTagInfoLiveData() {
        return (MutableLiveData<TagInfoBean>) this.tagInfoLiveData$delegate.getValue();
    }

    /** Result of the collect toggle: false reverts the optimistic toggle on the page. */
    public final MutableLiveData<Boolean> getSuccess() {
        return getBooleanLiveData();
    }

    @Override
    public MutableLiveData<ProgressState> getLoading() {
        return getLoadingState();
    }

    /** Loads the tag header ("video/tagInfo" {id}). */
    public final void getTagDetail(String tagId) {
        DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tagId);
        // Cancelling first means that only the newest detail request keeps running when details
        // are asked for again.
        cancelJob(this.job);
        this.job = ApiClient.Companion.post("video/tagInfo", TagInfoBean.class, params,
                new TagInfoResultHandler(this), new TagInfoFailureHandler(this));
    }

    /** Collects or un-collects the tag ("video/collectTag" {id}, a toggle). */
    public final void doCollect(String tagId) {
        DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tagId);
        // Overwrites the stored job without cancelling the previous one.
        this.job = ApiClient.Companion.post("video/collectTag", Object.class, params,
                new TagInfoSuccessHandler(this), new TagInfoErrorHandler(this));
    }
}
