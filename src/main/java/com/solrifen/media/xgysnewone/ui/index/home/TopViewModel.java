/*
 * Loads one page of a home tab from video/index and publishes it to observers. loadInfo can show
 * the loading state, then posts tab_id and the page number read from the static
 * HomeTabFragment.tabPage. It keeps the returned Job so onDestroy can cancel it. OnTabLoaded hides
 * loading and then either publishes the tab and sets the loading flag TRUE, or, for an empty
 * module list, decrements HomeTabFragment.tabPage. OnTabFailed hides loading and sets the flag
 * FALSE. Both holders come from the shared factories through kotlin.Lazy.
 */
package com.solrifen.media.xgysnewone.ui.index.home;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.bean.response.HomeTabBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import app.net.ApiClient;
import app.log.LogUtils;
import app.util.AppUtils;
import app.helper.DialogUtils;

public final class TopViewModel extends BaseViewModel {
    public final Lazy dataLiveData$delegate = AppUtils.lazy(LiveDataFactory.INSTANCE);
    /**
     * Starts as TRUE. Success sets it TRUE and failure sets it FALSE.
     */
    public final Lazy loadingLiveData$delegate = AppUtils.lazy(BooleanLiveDataFactory.INSTANCE);
    /**
     * Only the most recent request is held here, and that is the one onDestroy cancels.
     */
    public Job job;

    /** The loaded tab (modules and waterfall block). */
    public final MutableLiveData<HomeTabBean> getDataLiveData() {
        // The first call builds an empty holder through LiveDataFactory, and later calls return
        // that same holder.
        return (MutableLiveData) this.dataLiveData$delegate.getValue();
    }

    /**
     * Exposes the base class progress state under a second name.
     */
    public final MutableLiveData<ProgressState> getProgressLiveData() {
        return getProgressState();
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return (MutableLiveData) this.loadingLiveData$delegate.getValue();
    }

    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onCreate() {
    }

    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onDestroy() {
        super.onDestroy();
        cancelJob(this.job);
    }

    public final void loadInfo(String tabId, boolean showLoading) {
        String tabIdParam;
        LogUtils.log("AAAA-----loadInfo");
        if (showLoading) {
            DialogUtils.setLoading$default(true, null, false, 6, getLoadingState());
        }
        ApiClient.RequestHelper requestHelper = ApiClient.Companion;
        HashMap param = new HashMap();
        // A null tabId is sent as an empty tab_id rather than left out.
        if (tabId != null) {
            tabIdParam = tabId;
        } else {
            tabIdParam = "";
        }
        param.put("tab_id", tabIdParam);
        // The page comes from the static counter that the fragment and OnTabLoaded both change.
        // For example, tabPage 3 is sent as "3".
        StringBuilder sb = new StringBuilder();
        sb.append(HomeTabFragment.tabPage);
        sb.append("");
        param.put("page", sb.toString());
        OnTabLoaded onSuccess = new OnTabLoaded();
        OnTabFailed onFailure = new OnTabFailed();
        // The returned Job replaces the stored one, so onDestroy can cancel this request.
        this.job = ApiClient.RequestHelper.doPostDefaults$default(requestHelper, "video/index", HomeTabBean.class, param, onSuccess, onFailure, false, false, null, false, 480);
    }

    /**
     * The success callback, which receives the parsed HomeTabBean.
     */
    public final class OnTabLoaded extends Lambda<Unit> implements Function1<HomeTabBean, Unit> {
        OnTabLoaded() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(HomeTabBean homeTabBean) {
            LogUtils.log("AAAA----刷新成功了.....");
            DialogUtils.setLoading$default(false, null, false, 6, TopViewModel.this.getLoadingState());
            // moduleCount stays null when the response or its module list is null, and such a
            // response is still published. Only a non-null list of size 0 counts as empty.
            Integer moduleCount = null;
            if (homeTabBean != null) {
                List<HomeBlockBean> modules = homeTabBean.modules;
                if (modules != null) {
                    moduleCount = modules.size();
                }
            }
            // An empty page means there is nothing more to show, so the page counter steps back.
            if (moduleCount == null || moduleCount.intValue() != 0) {
                ((MutableLiveData) TopViewModel.this.dataLiveData$delegate.getValue()).setValue(homeTabBean);
                // The flag becomes TRUE only together with new data. An empty page leaves both
                // holders unchanged.
                TopViewModel.this.getLoadingLiveData().setValue(Boolean.TRUE);
            } else {
                // For example, if tabPage is 4 when the empty response arrives, it becomes 3.
                HomeTabFragment.tabPage--;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The failure callback. It leaves the data holder and tabPage untouched.
     */
    public final class OnTabFailed extends Lambda<Unit> implements Function1<Exception, Unit> {
        OnTabFailed() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Exception exc) {
            DialogUtils.setLoading$default(false, null, false, 6, TopViewModel.this.getLoadingState());
            TopViewModel.this.getLoadingLiveData().setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
