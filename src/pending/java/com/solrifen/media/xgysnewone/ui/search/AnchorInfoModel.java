package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import app.util.AppUtils;
import kotlin.Lazy;
import kotlinx.coroutines.Job;

/**
 * Holds the loading flag and the actor details for the anchor page. Both LiveData objects are
 * created on first access.
 */
public final class AnchorInfoModel extends BaseViewModel {

    public final Lazy loading = AppUtils.lazy(LoadingLiveDataFactory.INSTANCE);
    public final Lazy actorInfo = AppUtils.lazy(ActorLiveDataFactory.INSTANCE);
    public Job job;

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so it cannot post into LiveData after the model is gone.
        cancelJob(this.job);
    }

    public final MutableLiveData<Boolean> getLoading() {
        return (MutableLiveData) this.loading.getValue();
    }

    public final MutableLiveData<ActorBean> getActorInfo() {
        return (MutableLiveData) this.actorInfo.getValue();
    }
}
