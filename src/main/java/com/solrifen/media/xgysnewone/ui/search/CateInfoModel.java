/*
 * A view model that fetches one category's header info by id through a POST to
 * "video/categoryInfo". Before the call it posts a loading state, and it keeps the request Job so
 * a newer request or onDestroy can cancel it. The success handler, built with this model,
 * publishes to the lazily created cateInfo LiveData.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.solrifen.media.xgysnewone.bean.response.CateInfoBean;

import app.helper.DialogUtils;
import app.net.ApiClient;
import app.ui.search.CateInfoFailureHandler;
import app.ui.search.CateInfoSuccessHandler;
import app.util.AppUtils;

import java.util.HashMap;
import kotlin.Lazy;
import kotlinx.coroutines.Job;

public final class CateInfoModel extends BaseViewModel {

    public final Lazy cateInfo = AppUtils.lazy(CateInfoLiveDataFactory.INSTANCE);
    public Job job;

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running request so its handler does not publish after the model is destroyed.
        cancelJob(this.job);
    }

    public final MutableLiveData<CateInfoBean> getCateInfoLiveData() {
        return (MutableLiveData<CateInfoBean>) this.cateInfo.getValue();
    }

    /** Loads the category header ("video/categoryInfo" {id}). */
    public final void getCateInfo(String id) {
        // Shows the loading state before the request starts.
        DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Cancels any earlier request so an older, slower reply cannot overwrite the newer
        // category.
        cancelJob(this.job);
        this.job = ApiClient.Companion.post("video/categoryInfo", CateInfoBean.class, params,
                new CateInfoSuccessHandler(this), new CateInfoFailureHandler(this));
    }
}
