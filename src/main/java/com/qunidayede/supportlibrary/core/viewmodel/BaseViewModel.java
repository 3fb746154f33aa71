package com.qunidayede.supportlibrary.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * ViewModel base: one LiveData of the loading state that BaseViewModelActivity/Fragment turn into
 * the loading dialog (callers reach it under several getter names), and onCreate/onDestroy hooks.
 */
public class BaseViewModel extends ViewModel {
    private final MutableLiveData<ProgressState> progressState = new MutableLiveData<>();
    /**
     * Guards dispatchCreate, so onCreate runs at most once per ViewModel, even across recreated
     * screens.
     */
    private boolean created;

    /** Called once by the screen that owns this ViewModel. */
    public void onCreate() {
    }

    public void onDestroy() {
    }

    public final void dispatchCreate() {
        if (!created) {
            created = true;
            onCreate();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // onDestroy follows onCleared, which runs when the owning store is cleared, not on every
        // screen destroy.
        onDestroy();
    }

    /**
     * Every progress getter below returns this same LiveData.
     */
    public MutableLiveData<ProgressState> getProgressState() {
        return progressState;
    }

    public MutableLiveData<ProgressState> getLoadingState() {
        return progressState;
    }

    public MutableLiveData<ProgressState> getLoadingDialog() {
        return progressState;
    }

    public MutableLiveData<ProgressState> loadingLiveData() {
        return progressState;
    }

    /** Raw type, so subclasses may declare their own getLoading() of another LiveData. */
    @SuppressWarnings("rawtypes")
    public MutableLiveData getLoading() {
        return progressState;
    }

    public void cancelJob(Job job) {
        if (job != null && job.isActive()) {
            job.cancel((CancellationException) null);
        }
    }

    public void job(Job job) {
        cancelJob(job);
    }

    public void cancelJobs(Job... jobs) {
        for (Job job : jobs) {
            cancelJob(job);
        }
    }
}
