package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import e.i.a.a.p1.e_2;

import kotlinx.coroutines.Job;
/**
 * View model for tag info; holds one job that is cancelled when the model is destroyed.
 */
public final class TagInfoModel extends BaseViewModel {
    public Job job;
    /**
     * Both LiveData objects are created lazily on first access.
     */
    public final Lazy tagInfoLiveData$delegate = e_2.R0(TagInfoLiveDataProvider.INSTANCE);
    public final Lazy booleanLiveData$delegate = e_2.R0(BooleanLiveDataProvider.INSTANCE);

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
}
