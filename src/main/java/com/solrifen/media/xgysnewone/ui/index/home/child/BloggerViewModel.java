/*
 * Fetches the first page of favourite anchors from video/favoriteAnchorList and publishes it as a
 * list of ActorBean. loadData can show the loading state and stores the Job so onDestroy can
 * cancel it. On success, loading is hidden, the flag is set TRUE and the list is published. On
 * failure, the flag becomes FALSE and loading is hidden, leaving any earlier list in place. The
 * holders come through kotlin.Lazy from ActorListFactory and this package's
 * BooleanLiveDataFactory, so the flag starts TRUE.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import app.net.ApiClient;
import app.util.AppUtils;
import app.helper.DialogUtils;

public final class BloggerViewModel extends BaseViewModel {
    public final Lazy listLiveData$delegate = AppUtils.lazy(ActorListFactory.INSTANCE);
    public final Lazy loadingLiveData$delegate = AppUtils.lazy(BooleanLiveDataFactory.INSTANCE);
    public Job job;

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return (MutableLiveData) this.loadingLiveData$delegate.getValue();
    }

    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onCreate() {
    }

    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the Job from the latest loadData call.
        cancelJob(this.job);
    }

    public final void loadData(boolean showLoading) {
        if (showLoading) {
            DialogUtils.setLoading$default(true, null, false, 6, getLoadingState());
        }
        OnActorsLoaded onSuccess = new OnActorsLoaded();
        OnActorsFailed onFailure = new OnActorsFailed();
        // The page is always "1", so repeated calls refresh the same first page rather than paging
        // on.
        this.job = ApiClient.RequestHelper.launchRequest$default(ApiClient.Companion, "video/favoriteAnchorList", ActorBean.class, DialogUtils.mapOf("page", "1"), onSuccess, onFailure, false, false, null, 224);
    }

    public final class OnActorsLoaded extends Lambda<Unit> implements Function1<List<? extends ActorBean>, Unit> {
        OnActorsLoaded() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(List<? extends ActorBean> list) {
            DialogUtils.setLoading$default(false, null, false, 6, BloggerViewModel.this.getLoadingState());
            // With setValue, observers of the flag are told before the list arrives, and list
            // observers run next.
            BloggerViewModel.this.getLoadingLiveData().setValue(Boolean.TRUE);
            ((MutableLiveData) BloggerViewModel.this.listLiveData$delegate.getValue()).setValue(list);
            return Unit.INSTANCE;
        }
    }

    public final class OnActorsFailed extends Lambda<Unit> implements Function1<Exception, Unit> {
        OnActorsFailed() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Exception exc) {
            BloggerViewModel.this.getLoadingLiveData().setValue(Boolean.FALSE);
            DialogUtils.setLoading$default(false, null, false, 6, BloggerViewModel.this.getLoadingState());
            return Unit.INSTANCE;
        }
    }
}
