/*
 * Fetches the home tab data for one tab id and publishes it through two LiveData values. fetchTab
 * posts tab_id and page "1" to "video/index". On success it stores the HomeTabBean in tabs and
 * sets loading true; on error it only sets loading false. Both callbacks hide the loading dialog.
 * The Job from the latest call is kept in request so onDestroy can cancel it.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.HomeTabBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import app.net.ApiClient;
import app.helper.DialogUtils;
import app.util.AppUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
public final class TopViewModelNew extends BaseViewModel {
    /**
     * Holds only the most recent fetchTab call; it is null until the first fetch and is replaced
     * by each new one.
     */
    public Job request;

    public final Lazy tabs$delegate = AppUtils.lazy(TabLiveData.INSTANCE);

    public final Lazy loading$delegate = AppUtils.lazy(LoadingLiveData.INSTANCE);

    public static final class LoadingLiveData extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        public static final LoadingLiveData INSTANCE = new LoadingLiveData();

        public LoadingLiveData() {
            super(0);
        }

        @Override
        public MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>(Boolean.TRUE);
        }
    }

    public static final class TabLiveData extends Lambda<MutableLiveData<HomeTabBean>> implements Function0<MutableLiveData<HomeTabBean>> {
        public static final TabLiveData INSTANCE = new TabLiveData();

        public TabLiveData() {
            super(0);
        }

        @Override
        public MutableLiveData<HomeTabBean> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Both getters create their LiveData on first use, so fragments can observe before any fetch
     * has run.
     */
    public final MutableLiveData<HomeTabBean> getTabs() {
        return (MutableLiveData) this.tabs$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return (MutableLiveData) this.loading$delegate.getValue();
    }

    /**
     * A null tab id is sent as "". z2 only decides whether the dialog is shown, but both callbacks
     * hide it either way.
     */
    public final void fetchTab(String str, boolean z2) {
        if (z2) {
            DialogUtils.toggleLoading(true, null, false, 6, getLoadingDialog());
        }
        ApiClient.RequestHelper requestHelper = ApiClient.companion;
        HashMap hashMap = new HashMap();
        if (str == null) {
            str = "";
        }
        hashMap.put("tab_id", str);
        // Always the first page; this class keeps no paging state.
        hashMap.put("page", "1");
        final class OnSuccess extends Lambda<Unit> implements Function1<HomeTabBean, Unit> {
            @Override
            public Unit invoke(HomeTabBean bean) {
                DialogUtils.toggleLoading(false, null, false, 6, TopViewModelNew.this.getLoadingDialog());
                ((MutableLiveData) TopViewModelNew.this.tabs$delegate.getValue()).setValue(bean);
                // After success loading is set back to true, its starting value, and after failure
                // to false. It therefore marks the last result rather than a request in progress.
                TopViewModelNew.this.getLoading().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            OnSuccess() {
                super(1);
            }
        }
        final class OnError extends Lambda<Unit> implements Function1<Exception, Unit> {
            @Override
            public Unit invoke(Exception exception) {
                DialogUtils.toggleLoading(false, null, false, 6, TopViewModelNew.this.getLoadingDialog());
                // tabs is left unchanged on error, so observers keep the previous bean.
                TopViewModelNew.this.getLoading().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        this.request = ApiClient.RequestHelper.doPostDefaults(requestHelper, "video/index", HomeTabBean.class, hashMap, new OnSuccess(), new OnError(), false, false, null, false, 480);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the job of the most recent fetchTab call when the view model is destroyed.
        cancelJobs(this.request);
    }
}
