package com.qunidayede.supportlibrary.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;


import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Fragment base of the support library: inflates the subclass layout (getLayoutId()),
 * then runs the setup hooks; subclasses override one name of each hook. The loading dialog
 * comes from LoadingFragment.
 */
public class BaseFragment extends LoadingFragment {

    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // Fragment's default returns no view here. Without a view, onViewCreated and the hooks
        // below never run.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fixed order: title, view setup, ViewModel hooks (onViewReady), data, then observers.
        setupTitle();
        onSetupView();
        onViewReady();
        initData();
        observeViewModel();
    }

    /** Runs between the view hooks and initData(); BaseViewModelFragment hooks in here. */
    void onViewReady() {
    }

    // ---- init hooks (each subclass overrides the one it names) ----

    /** View setup; by default the other names of the hook (BaseListFragment replaces it). */
    public void onSetupView() {
        initView();
        initViews();
        setupViews();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupTitle() {
    }

    public void initData() {
    }

    public void observeViewModel() {
    }

    // ---- view cache (_$_findCachedViewById/_$_clearFindViewByIdCache come from LoadingFragment) ----

    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public View findChildView(int id) {
        return _$_findCachedViewById(id);
    }

    public View findViewCached(int id) {
        return _$_findCachedViewById(id);
    }

    public View getView(int id) {
        return _$_findCachedViewById(id);
    }

    public void clearViewCache() {
        _$_clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDestroyView() {
        // Dismissed while the view still exists. The cache is cleared after super so views of the
        // destroyed layout are dropped.
        hideLoading();
        super.onDestroyView();
        clearViewCache();
        clearFindViewByIdCache();
        _$_clearFindViewByIdCache();
    }

    // ---- loading dialog ----

    /** Kotlin default-argument form: mask bit 1 = message defaulted, bit 2 = cancelable defaulted. */
    public static void showLoading$default(BaseFragment fragment, String message, boolean cancelable, int mask, Object unused) {
        // Example: mask 3 gives showLoading(null, true).
        fragment.showLoading((mask & 1) != 0 ? null : message, (mask & 2) != 0 || cancelable);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        showLoading(message, cancelable);
    }

    public void showLoadingDialog(String message) {
        showLoading(message, true);
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    // ---- misc ----

    public void toast(String message) {
        // A Toast needs a context, so a detached fragment drops the message.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelJob(Job job) {
        if (job != null && job.isActive()) {
            job.cancel((CancellationException) null);
        }
    }

    public void cancelJobs(Job... jobs) {
        for (Job job : jobs) {
            cancelJob(job);
        }
    }
}
