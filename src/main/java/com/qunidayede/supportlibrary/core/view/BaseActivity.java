/*
 * Hosts every page in a shared frame: it inflates the subclass layout into the frame's content
 * area, sets the status bar and title bar, then runs the init hooks in a fixed order. Title,
 * right-text, click and release hooks are chains of alias methods, where overriding any link
 * replaces everything after it. One loading dialog is created lazily and kept per activity.
 * Fragments on a BaseActivity host reuse that same dialog through LoadingFragment. onDestroy runs
 * the release chain and closes the dialog before the framework teardown.
 */
package com.qunidayede.supportlibrary.core.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.solrifen.media.xgysnewone.R;

import java.util.concurrent.CancellationException;

import common.dialog.LoadingDialog;
import kotlinx.coroutines.Job;

/**
 * Activity base of the support library. The subclass names its layout (getLayoutId()),
 * which is placed below a title bar; the bar shows when the subclass names a title or a right
 * text. Subclasses override one name of each hook; the other names are the same hook.
 */
public class BaseActivity extends ViewCacheActivity {
    /**
     * Null until getLoadingDialog() first runs; after that the same instance is reused for every
     * show and hide.
     */
    private LoadingDialog loadingDialog;
    private View rootLayout;
    private View titleBarView;
    private TextView titleTextView;
    private TextView rightTextView;

    // ---- layout ----

    public int getLayoutId() {
        return 0;
    }

    /** Background resource (colour or drawable) of the page; 0 keeps the theme's. */
    public int getBgResource() {
        return 0;
    }

    /** Id of a Toolbar in the subclass layout that replaces the title bar; 0 = use the title bar. */
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame has to be set first, because the four views and the content container below
        // are looked up inside support_activity_base.
        setContentView(R.layout.support_activity_base);
        rootLayout = findViewById(R.id.support_root);
        titleBarView = findViewById(R.id.support_title_bar);
        titleTextView = findViewById(R.id.tv_titleText);
        rightTextView = findViewById(R.id.tv_titleRight);
        ViewGroup content = findViewById(R.id.support_content);
        // Status bar before the layout: a subclass may adjust it while naming its layout.
        setupStatusBar();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is true, so the subclass views become children of the content
            // container; with id 0 the container stays empty.
            LayoutInflater.from(this).inflate(layoutId, content, true);
        }
        if (getBgResource() != 0) {
            rootLayout.setBackgroundResource(getBgResource());
        }
        // The title bar is set up after inflation because getToolbarId() must find its Toolbar
        // inside the subclass layout.
        setupTitleBar();
        // All five hooks are called once each, in this order, so a subclass that overrides two of
        // the names gets both run.
        initView();
        initViews();
        setupViews();
        initData();
        loadData();
    }

    private void setupTitleBar() {
        findViewById(R.id.btn_titleBack).setOnClickListener(v -> onBackPressed());
        rightTextView.setOnClickListener(v -> onRightClick());
        String title = getTopBarTitle();
        String right = getRightText();
        titleTextView.setText(title);
        // The right text is applied before the Toolbar branch, so a Toolbar id still hides the bar
        // even when the right text made it visible.
        setTitleRightText(right);
        int toolbarId = getToolbarId();
        // With a Toolbar id the built-in bar is always hidden; if that id is not a Toolbar, the
        // title is set nowhere except the hidden bar.
        if (toolbarId != 0) {
            titleBarView.setVisibility(View.GONE);
            View toolbar = findViewById(toolbarId);
            if (toolbar instanceof Toolbar) {
                ((Toolbar) toolbar).setTitle(title);
                ((Toolbar) toolbar).setNavigationOnClickListener(v -> onBackPressed());
            }
        } else if (title == null && right == null) {
            // Only null hides the bar: a title of "" is not null, so the bar keeps the visibility
            // the layout gave it.
            titleBarView.setVisibility(View.GONE);
        }
    }

    // ---- status bar ----

    public void setupStatusBar() {
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.support_title_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    // ---- init hooks (each subclass overrides the one it names) ----

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    // ---- title bar ----

    public String getTopBarTitle() {
        // The chain runs getTopBarTitle → getPageTitle → getTitleText → getToolbarTitle →
        // getDefaultTitle, which returns null; the first overridden link supplies the title.
        return getPageTitle();
    }

    public String getPageTitle() {
        return getTitleText();
    }

    public String getTitleText() {
        return getToolbarTitle();
    }

    public String getToolbarTitle() {
        return getDefaultTitle();
    }

    public String getDefaultTitle() {
        return null;
    }

    public String getRightText() {
        return getRightTitle();
    }

    public String getRightTitle() {
        return null;
    }

    /**
     * Clicks pass through onRightTitleClick and clickRight and end in onConfirmSelection, which
     * does nothing by default.
     */
    public void onRightClick() {
        onRightTitleClick();
    }

    public void onRightTitleClick() {
        clickRight();
    }

    public void clickRight() {
        onConfirmSelection();
    }

    public void onConfirmSelection() {
    }

    /** Shows the title bar with this title (or the Toolbar's title when the page has its own). */
    public void setTitleText(String title) {
        titleTextView.setText(title);
        int toolbarId = getToolbarId();
        View toolbar = toolbarId != 0 ? findViewById(toolbarId) : null;
        if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setTitle(title);
        } else {
            // The bar is made visible again whenever no Toolbar is found, even if setupTitleBar
            // hid it.
            titleBarView.setVisibility(View.VISIBLE);
        }
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void updateTitle(String title) {
        setTitleText(title);
    }

    public void setRightText(String text) {
        setTitleRightText(text);
    }

    public void setTitleRightText(String text) {
        rightTextView.setText(text);
        // Null and "" both count as empty and hide the right text view.
        rightTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            // Non-empty text forces the bar visible; empty text never hides the bar, it hides only
            // the right text view.
            titleBarView.setVisibility(View.VISIBLE);
        }
    }

    public View titleBar() {
        return titleBarView;
    }

    public View getRootLayout() {
        return rootLayout;
    }

    // ---- view cache (_$_findCachedViewById comes from ViewCacheActivity) ----

    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    public View findViewCached(int id) {
        return _$_findCachedViewById(id);
    }

    public View getCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public View getView(int id) {
        return _$_findCachedViewById(id);
    }

    // ---- loading dialog ----

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    public void showLoading(String message, boolean cancelable) {
        // A finishing activity gets no dialog; the call simply returns.
        if (isFinishing()) {
            return;
        }
        getLoadingDialog().show(message, cancelable);
    }

    public void showLoading(String message) {
        showLoading(message, true);
    }

    public void showLoading() {
        showLoading(null, true);
    }

    /** Kotlin default-argument form: mask bit 1 = message defaulted, bit 2 = cancelable defaulted. */
    public static void showLoading$default(BaseActivity activity, String message, boolean cancelable, int mask, Object unused) {
        // With mask 3 this calls showLoading(null, true); with mask 0 the given values pass
        // through unchanged.
        activity.showLoading((mask & 1) != 0 ? null : message, (mask & 2) != 0 || cancelable);
    }

    public void showLoadingDialog(String message) {
        showLoading(message, true);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        showLoading(message, cancelable);
    }

    public void updateLoading(String message) {
        // A dialog that is already showing only gets its text swapped; otherwise a new cancelable
        // dialog is opened with that message.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
        } else {
            showLoading(message, true);
        }
    }

    public void hideLoading() {
        // Nothing happens if the dialog was never created or is already closed, so repeated calls
        // are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void closeLoading() {
        hideLoading();
    }

    // ---- misc ----

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void cancelJob(Job job) {
        // Jobs that are null, already finished or already cancelled are skipped.
        if (job != null && job.isActive()) {
            job.cancel((CancellationException) null);
        }
    }

    public void cancelJobs(Job... jobs) {
        for (Job job : jobs) {
            cancelJob(job);
        }
    }

    /** Release hook (subclasses give it one of these names), called from onDestroy. */
    public void releaseResources() {
        // By default the release chain runs releaseResources → startRequest → onRefresh, so
        // onDestroy reaches onRefresh unless a link is overridden.
        startRequest();
    }

    public void startRequest() {
        onRefresh();
    }

    public void onRefresh() {
    }

    @Override
    protected void onDestroy() {
        // The release hook runs before the dialog is closed and before super.onDestroy, while the
        // views and fields are still in place.
        releaseResources();
        hideLoading();
        super.onDestroy();
    }
}
