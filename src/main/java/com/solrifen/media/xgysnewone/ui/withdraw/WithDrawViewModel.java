/*
 * Holds the withdrawal screen's balance text as lazily created LiveData and cancels an optional
 * coroutine job when destroyed; CashActivity observes getBalance and writes the user's income
 * balance into it.
 */
package com.solrifen.media.xgysnewone.ui.withdraw;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;

import app.util.AppUtils;

import kotlinx.coroutines.Job;

public final class WithDrawViewModel extends BaseViewModel {
    public Job job;
    public final Lazy balanceDelegate = AppUtils.lazy(BalanceLiveDataFactory.INSTANCE);

    public WithDrawViewModel() {
    }

    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onCreate() {
    }

    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onDestroy() {
        super.onDestroy();
        // A null job means there is nothing to cancel.
        Job job = this.job;
        if (job != null) {
            AppUtils.cancel(job, null, 1, null);
        }
    }

    /**
     * The first call creates the LiveData with the value "0" through BalanceLiveDataFactory; later
     * calls return that same instance.
     */
    public final MutableLiveData<String> getBalance() {
        return (MutableLiveData) this.balanceDelegate.getValue();
    }
}
