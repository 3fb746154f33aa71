/*
 * Runs the splash screen: once the view model delivers system info, it posts any bind code, then
 * checks the info in order: whether the app may be used, whether the installed version is below
 * the minimum (forced update) or below the latest (optional update), and finally whether an ad is
 * present. With an ad it shows the ad and a countdown; with none it opens IndexActivity. Each
 * blocking branch returns early, so no later step runs. A separate error LiveData toggles the
 * offline layout, whose retry button reloads system info, and the countdown job is shared state
 * that is cancelled before each new countdown and in startRequest.
 */
package com.solrifen.media.xgysnewone.ui.splash;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.gyf.immersionbar.ImmersionBar;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.dialog.BaseDialog;
import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.qunidayede.supportlibrary.AppContextHolder;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.utils.ApkInstaller;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.splash.callback.CountdownCoroutine;
import app.splash.callback.NoOpStringCallback;
import app.splash.callback.NoOpStringCallbackAlt;
import app.splash.callback.SplashFinishAction;
import app.splash.callback.AdClickListener;
import app.splash.callback.SplashRetryClickListener;
import app.splash.callback.SplashRetryAction;
import app.net.ApiClient;
import com.qunidayede.supportlibrary.image.GlideRequest;
import app.util.AppUtils;

import java.io.File;
import java.util.HashMap;

import unnamed.ApkDownloadAction;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
public final class SplashActivity extends BaseViewModelActivity {
    public static final int DEFAULT_FLAG = 0;
    public boolean initialized;
    /**
     * Coroutine running the ad countdown; it is kept so cancelJob can stop it before a replacement
     * starts or when startRequest runs.
     */
    public Job countdownJob;
    /**
     * The view model is created lazily from this activity's ViewModelStore and default factory,
     * supplied by the two provider classes, so repeated getValue calls return the same instance.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewMode.class), new SplashStoreProvider(this), new SplashFactoryProvider(this));

    /**
     * Finishing after starting IndexActivity removes the splash from the back stack, so Back from
     * the index screen does not return here.
     */
    public static final void openIndex(SplashActivity splashActivity) {
        splashActivity.startActivity(new Intent(splashActivity, IndexActivity.class));
        splashActivity.finish();
    }

    /**
     * forceUpdate is true when the installed version is below min_version and false when it is
     * only below version. A null description becomes an empty string. The two download actions
     * differ only in their first argument and are passed to UpdateDialog as the 1 action first,
     * then the 0 action.
     */
    public static final void showUpdateDialog(SplashActivity splashActivity, SystemInfoBean systemInfoBean, boolean forceUpdate) {
        String version = systemInfoBean.version;
        String description = systemInfoBean.version_description;
        if (description == null) {
            description = "";
        }
        ApkDownloadAction apkDownloadAction = new ApkDownloadAction(0, splashActivity, systemInfoBean);
        ApkDownloadAction apkDownloadAction2 = new ApkDownloadAction(1, splashActivity, systemInfoBean);
        SplashRetryAction splashRetryAction = new SplashRetryAction(splashActivity);
        new UpdateDialog(version, forceUpdate, description, apkDownloadAction2, apkDownloadAction, splashRetryAction).show(splashActivity.getSupportFragmentManager(), "updateDialog");
    }

    public HashMap viewCache;

    @Override
    public View getCachedView(int id) {
        // The map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached hit skips findViewById; a null result is also stored, but get returns null for
        // it, so that id is looked up again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public final SplashViewMode getSplashViewModel() {
        return (SplashViewMode) this.viewModel.getValue();
    }

    @Override
    public BaseViewModel getViewModel() {
        return getSplashViewModel();
    }

    @Override
    public void observeViewModel() {
        SplashViewMode splashViewModel = getSplashViewModel();
        // True shows the offline layout (VISIBLE, 0); false hides it without keeping its space
        // (GONE, 8).
        splashViewModel.getShowError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                FrameLayout offLineLayout = (FrameLayout) SplashActivity.this.getCachedView(R.id.off_line_layout);
                offLineLayout.setVisibility(bool.booleanValue() ? 0 : 8);
            }
        });
        ((MutableLiveData) splashViewModel.systemInfoLiveData.getValue()).observe(this, new Observer<SystemInfoBean>() {
            @Override
            public void onChanged(SystemInfoBean systemInfoBean) {
                int flag = SplashActivity.DEFAULT_FLAG;
                // The primary bind code takes precedence, and the secondary code is posted only
                // when the primary one is null or empty. Either way the code goes to user/bindCode
                // as the "code" parameter, and nothing below reads the result.
                CharSequence primaryCode = SplashActivity.this.getSplashViewModel().getPrimaryBindCode();
                if (!(primaryCode == null || primaryCode.length() == 0)) {
                    SplashViewMode primaryViewModel = SplashActivity.this.getSplashViewModel();
                    String primaryCodeValue = primaryViewModel.getPrimaryBindCode();
                    if (!(primaryCodeValue == null || primaryCodeValue.length() == 0)) {
                        ApiClient.Companion companion = ApiClient.Companion;
                        HashMap params = new HashMap();
                        String code = primaryViewModel.getPrimaryBindCode();
                        params.put("code", code);
                        ApiClient.Companion.doPostDefaults(companion, "user/bindCode", String.class, params, NoOpStringCallback.INSTANCE, null, false, false, null, false, 432);
                    }
                } else {
                    CharSequence secondaryCode = SplashActivity.this.getSplashViewModel().getSecondaryBindCode();
                    if (!(secondaryCode == null || secondaryCode.length() == 0)) {
                        SplashViewMode secondaryViewModel = SplashActivity.this.getSplashViewModel();
                        String secondaryCodeValue = secondaryViewModel.getSecondaryBindCode();
                        if (!(secondaryCodeValue == null || secondaryCodeValue.length() == 0)) {
                            ApiClient.Companion companion = ApiClient.Companion;
                            HashMap params = new HashMap();
                            String code = secondaryViewModel.getSecondaryBindCode();
                            params.put("code", code);
                            ApiClient.Companion.doPostDefaults(companion, "user/bindCode", String.class, params, NoOpStringCallbackAlt.INSTANCE, null, false, false, null, false, 432);
                        }
                    }
                }
                CharSequence canUse = systemInfoBean.can_use;
                // Only the exact string "y" allows use. Null, empty or any other value, "Y"
                // included, shows a hint dialog with error_msg whose positive button runs
                // SplashFinishAction, and the flow stops there.
                boolean usable = !(canUse == null || canUse.length() == 0) && Intrinsics.areEqual(canUse, "y");
                if (!usable) {
                    SplashActivity splashActivity = SplashActivity.this;
                    String errorMsg = systemInfoBean.error_msg;
                    FragmentManager supportFragmentManager = splashActivity.getSupportFragmentManager();
                    final String title = "提示";
                    final String positiveText = "确定";
                    final SplashFinishAction splashFinishAction = new SplashFinishAction(splashActivity);
                    new BaseDialog(title, errorMsg, null, null, positiveText, splashFinishAction, null, null, null, null, null, null, false, null, null, 28620).show(supportFragmentManager, "HintDialog");
                } else {
                    CharSequence minVersion = systemInfoBean.min_version;
                    String currentVersion = "";
                    if (!(minVersion == null || minVersion.length() == 0)) {
                        PackageManager packageManager = AppContextHolder.context.getPackageManager();
                        String installedVersion;
                        try {
                            // If the package lookup fails, an empty installed version is compared
                            // against min_version.
                            PackageInfo packageInfo = packageManager.getPackageInfo(AppContextHolder.context.getPackageName(), 0);
                            installedVersion = packageInfo.versionName;
                        } catch (PackageManager.NameNotFoundException exception) {
                            exception.printStackTrace();
                            installedVersion = "";
                        }
                        // installed version is older than the required minimum
                        if (AppUtils.compareVersion(installedVersion, systemInfoBean.min_version) == -1) {
                            SplashActivity.showUpdateDialog(SplashActivity.this, systemInfoBean, true);
                            return;
                        }
                    }
                    // currentVersion keeps its empty default if the lookup below fails. With
                    // installed 1.2.0, min_version 1.1.0 and version 1.3.0, the forced check
                    // passes and this check shows the non-forced dialog.
                    CharSequence latestVersion = systemInfoBean.version;
                    if (!(latestVersion == null || latestVersion.length() == 0)) {
                        PackageManager packageManager2 = AppContextHolder.context.getPackageManager();
                        try {
                            PackageInfo packageInfo2 = packageManager2.getPackageInfo(AppContextHolder.context.getPackageName(), 0);
                            currentVersion = packageInfo2.versionName;
                        } catch (PackageManager.NameNotFoundException exception) {
                            exception.printStackTrace();
                        }
                        if (AppUtils.compareVersion(currentVersion, systemInfoBean.version) == -1) {
                            SplashActivity.showUpdateDialog(SplashActivity.this, systemInfoBean, false);
                            return;
                        }
                    }
                    AdBean adBean = systemInfoBean.ad;
                    // Without an ad the splash goes straight to the index screen.
                    if (adBean != null) {
                        SplashActivity splashActivity2 = SplashActivity.this;
                        // The ad image fades from transparent to opaque over 1000 ms while Glide
                        // loads adBean.content into it, scaled with fitCenter.
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat((ImageView) splashActivity2.getCachedView(R.id.iv_ADImg), "alpha", 0.0f, 1.0f);
                        fadeIn.setDuration(1000);
                        fadeIn.start();
                        ImageView imageView = (ImageView) splashActivity2.getCachedView(R.id.iv_ADImg);
                        imageView.setVisibility(0);
                        GlideRequest requestOptions = AppUtils.glideWith(splashActivity2).load(adBean.content);
                        GlideRequest transformedOptions = requestOptions.fitCenter();
                        transformedOptions.into((ImageView) splashActivity2.getCachedView(R.id.iv_ADImg));
                        ((ImageView) splashActivity2.getCachedView(R.id.iv_ADImg)).setOnClickListener(new AdClickListener(splashActivity2, adBean));
                        TextView textView = (TextView) splashActivity2.getCachedView(R.id.tv_adTime);
                        textView.setVisibility(0);
                        TextView textView2 = (TextView) splashActivity2.getCachedView(R.id.tv_adTime);
                        // The countdown label first shows the raw time string followed by " 秒",
                        // and tapping it runs SplashRetryClickListener.
                        app.helper.DialogUtils.appendAndSetText(new StringBuilder(), adBean.time, " 秒", textView2);
                        ((TextView) splashActivity2.getCachedView(R.id.tv_adTime)).setOnClickListener(new SplashRetryClickListener(splashActivity2));
                        String adTime = adBean.time;
                        // adBean.time must be a plain decimal integer string, because parseInt
                        // throws on anything else, including surrounding spaces.
                        int seconds = Integer.parseInt(adTime);
                        // Cancels any earlier countdown, so a second delivery of system info does
                        // not leave two countdowns updating the same label.
                        splashActivity2.cancelJob(splashActivity2.countdownJob);
                        TextView textView3 = (TextView) splashActivity2.getCachedView(R.id.tv_adTime);
                        // The label is rewritten from the parsed number, so a time of "5" shows "5
                        // 秒".
                        textView3.setText(seconds + " 秒");
                        GlobalScope scope = GlobalScope.INSTANCE;
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // The countdown runs on the main dispatcher inside GlobalScope, which is
                        // not tied to this activity, so the stored job is the only handle for
                        // stopping it. CountdownCoroutine starts from the parsed number of
                        // seconds.
                        splashActivity2.countdownJob = AppUtils.launch(scope, Dispatchers.getMain(), null, new CountdownCoroutine(splashActivity2, seconds, null), 2, null);
                    } else {
                        SplashActivity.openIndex(SplashActivity.this);
                    }
                }
            }
        });
        ((TextView) getCachedView(R.id.btn_recheck_line)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.showLoading$default(SplashActivity.this, null, true, 1, null);
                int flag = SplashActivity.DEFAULT_FLAG;
                SplashActivity.this.getSplashViewModel().loadSystemInfo();
            }
        });
    }

    public final void installApk(String path) {
        // Hands the file at the given path to ApkInstaller.
        ApkInstaller.install(this, new File(path));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 10010, installs "new.apk" from the app's external files directory
        // "apk", at the path absolutePath + File.separator + "new.apk".
        if (requestCode == 10010) {
            File externalFilesDir = MyApp.getInstance().getExternalFilesDir("apk");
            StringBuilder sb = new StringBuilder();
            String absolutePath = externalFilesDir.getAbsolutePath();
            sb.append(absolutePath);
            sb.append(File.separator);
            sb.append("new.apk");
            installApk(sb.toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Window window = getWindow();
        // The window flag is written before super.onCreate runs.
        window.getAttributes().systemUiVisibility = 4098;
        super.onCreate(bundle);
        // When this activity is not the root of its task, finish() is requested, so a splash
        // launched on top of an existing task closes instead of staying on screen.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public void setupStatusBar() {
        // Content is not fitted inside the system bars, the navigation bar is white and status bar
        // icons are dark; init applies these settings.
        ImmersionBar with = ImmersionBar.with(this);
        with.fitsSystemWindows(false);
        with.navigationBarColor("#FFFFFF");
        with.statusBarDarkFont(true);
        with.init();
    }

    @Override
    public void startRequest() {
        // Hides the loading indicator and stops any running ad countdown.
        hideLoading();
        cancelJob(this.countdownJob);
    }
}
