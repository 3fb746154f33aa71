package com.qunidayede.supportlibrary.core.view;

import android.os.Bundle;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

/**
 * Activity base with a ViewModel: the subclass hands its ViewModel over (under one of the names
 * below); its loading state drives the loading dialog. bindEvent()/observeViewModel() follow the
 * view setup.
 */
public class BaseViewModelActivity extends BaseActivity {

    public BaseViewModel getViewModel() {
        return getBaseViewModel();
    }

    public BaseViewModel getBaseViewModel() {
        return createViewModel();
    }

    public BaseViewModel createViewModel() {
        return viewModelInstance();
    }

    public BaseViewModel viewModelInstance() {
        return null;
    }

    public void bindEvent() {
    }

    public void observeViewModel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout and all BaseActivity init hooks have already
        // run.
        BaseViewModel viewModel = getViewModel();
        if (viewModel != null) {
            // Bound to this activity's lifecycle, so updates stop once it is destroyed.
            viewModel.getProgressState().observe(this, this::onProgressState);
        }
        bindEvent();
        observeViewModel();
        // Runs after the observer is attached, so loading state posted from onCreate reaches the
        // dialog.
        if (viewModel != null) {
            viewModel.dispatchCreate();
        }
    }

    private void onProgressState(ProgressState state) {
        // A null value is ignored rather than treated as "hide".
        if (state == null) {
            return;
        }
        if (state.isLoading) {
            showLoading(state.message, state.cancelable);
        } else {
            hideLoading();
        }
    }
}
