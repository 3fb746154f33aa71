package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import d0.c;

import e.i.a.a.p1.e_2;

import v.a.f1;

/**
 * View model for tag info; holds one job that is cancelled when the model is destroyed.
 */
public final class TagInfoModel extends BaseViewModel {
    public f1 job;
    /**
     * Both LiveData objects are created lazily on first access.
     */
    public final c tagInfoLiveData$delegate = e_2.R0(TagInfoLiveDataProvider.INSTANCE);
    public final c booleanLiveData$delegate = e_2.R0(BooleanLiveDataProvider.INSTANCE);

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
