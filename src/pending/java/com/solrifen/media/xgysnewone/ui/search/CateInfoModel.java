package com.solrifen.media.xgysnewone.ui.search;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import app.util.AppUtils;
import kotlin.Lazy;
import kotlinx.coroutines.Job;

/**
 * Holds the category info LiveData, and the job is cancelled when the model is destroyed.
 */
public final class CateInfoModel extends BaseViewModel {

    public final Lazy cateInfo = AppUtils.lazy(CateInfoLiveDataFactory.INSTANCE);
    public Job job;

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJob(this.job);
    }
}
