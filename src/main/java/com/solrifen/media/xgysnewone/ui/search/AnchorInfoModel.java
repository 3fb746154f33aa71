/*
 * A view model that loads an actor's profile and toggles following that actor, through two POST
 * calls keyed by "home_id". Both calls set the base model's loading state first and store their
 * coroutine Job, which onDestroy cancels. Results arrive through handler objects that are built
 * with this model and publish to its LiveData.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import app.helper.DialogUtils;
import app.net.ApiClient;
import app.ui.search.AnchorActorResultHandler;
import app.ui.search.AnchorInfoErrorHandler;
import app.ui.search.AnchorInfoFailureHandler;
import app.ui.search.AnchorInfoSuccessHandler;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlinx.coroutines.Job;

import java.util.HashMap;

public final class AnchorInfoModel extends BaseViewModel {

    /**
     * Both LiveData objects are created on first access and reused afterwards.
     */
    public final Lazy loading = AppUtils.lazy(LoadingLiveDataFactory.INSTANCE);
    public final Lazy actorInfo = AppUtils.lazy(ActorLiveDataFactory.INSTANCE);
    /**
     * Holds the request started most recently, whether a profile load or a follow toggle.
     */
    public Job job;

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request still running so its handler does not publish after the model is
        // gone.
        cancelJob(this.job);
    }

    public final MutableLiveData<Boolean> getLoading() {
        return (MutableLiveData) this.loading.getValue();
    }

    public final MutableLiveData<ActorBean> getActorInfo() {
        return (MutableLiveData) this.actorInfo.getValue();
    }

    // Names the handlers and PersonDetailActivity read: the actor, and the follow result (true =
    // the follow toggle succeeded).
    public final MutableLiveData<ActorBean> getActorLiveData() {
        return getActorInfo();
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return getLoading();
    }

    /**
     * Returns the same LiveData as getLoading, so anyone observing it also sees every loading
     * value posted to it.
     */
    public final MutableLiveData<Boolean> getFavoriteLiveData() {
        return getLoading();
    }

    /** Loads the actor shown on the profile page ("video/anchorInfo" {home_id}). */
    public final void getAnchorActorInfo(String personId) {
        // Shows the loading state before the request starts.
        DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        HashMap<String, String> params = new HashMap<>();
        params.put("home_id", personId);
        // Drops any earlier request so only the latest profile reply reaches the handlers.
        cancelJob(this.job);
        this.job = ApiClient.Companion.post("video/anchorInfo", ActorBean.class, params,
                new AnchorActorResultHandler(this), new AnchorInfoFailureHandler(this));
    }

    /** Follows or unfollows the actor ("video/favoriteAnchor" {home_id}, a toggle). */
    public final void doAnchorFavorite(String personId) {
        DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        HashMap<String, String> params = new HashMap<>();
        params.put("home_id", personId);
        // Replaces the job reference without cancelling the earlier one; onDestroy cancels only
        // the request started last.
        this.job = ApiClient.Companion.post("video/favoriteAnchor", Object.class, params,
                new AnchorInfoSuccessHandler(this), new AnchorInfoErrorHandler(this));
    }
}
