package com.qunidayede.supportlibrary.core.view;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

/**
 * Fragment base with a ViewModel: the subclass hands its ViewModel over (under one of the names
 * below); its loading state drives the loading dialog. initEvents()/initListener() follow the view setup.
 */
public class BaseViewModelFragment extends BaseFragment {

    public BaseViewModel getViewModel() {
        return getBaseViewModel();
    }

    public BaseViewModel getBaseViewModel() {
        return createViewModel();
    }

    public BaseViewModel createViewModel() {
        return provideViewModel();
    }

    public BaseViewModel provideViewModel() {
        return null;
    }

    public void initEvents() {
    }

    public void initListener() {
    }

    @Override
    void onViewReady() {
        BaseViewModel viewModel = getViewModel();
        if (viewModel != null) {
            // Bound to the view lifecycle: the observer goes with the view, and each new view adds
            // a fresh one.
            viewModel.getProgressState().observe(getViewLifecycleOwner(), this::onProgressState);
        }
        initListener();
        initEvents();
        // dispatchCreate only calls onCreate the first time, so a recreated view does not run it
        // again.
        if (viewModel != null) {
            viewModel.dispatchCreate();
        }
    }

    private void onProgressState(ProgressState state) {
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
