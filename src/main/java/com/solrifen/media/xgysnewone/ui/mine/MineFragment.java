/*
 * Runs the profile tab. On resume it draws the cached user at once, then asks MineViewModel for
 * fresh data, whose LiveData redraws the header. initView gives each entry row a click listener
 * that opens its screen. The update check has two steps: the button sets checkingUpdate and
 * requests system info, and onSystemInfo acts only while that flag is set. The app lock and phone
 * entries choose their screen from a saved preference and from the user's phone and password
 * state.
 */
package com.solrifen.media.xgysnewone.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.qunidayede.supportlibrary.core.view.BaseFragment;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;
import com.qunidayede.supportlibrary.utils.ApkInstaller;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.appstore.AppStoreActivity;
import com.solrifen.media.xgysnewone.ui.chat.ChatCenterActivity;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.chat.ProblemActivity;
import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;
import com.solrifen.media.xgysnewone.ui.dialog.RegisterTipsDialog;
import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;
import com.solrifen.media.xgysnewone.ui.mine.child.LoginActivity;
import com.solrifen.media.xgysnewone.ui.mine.child.RegisterSetPwdActivity;
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;
import com.solrifen.media.xgysnewone.ui.mine.log.BuiesActivity;
import com.solrifen.media.xgysnewone.ui.mine.log.CollectActivity;
import com.solrifen.media.xgysnewone.ui.settings.PhoneActivity;
import com.solrifen.media.xgysnewone.ui.settings.SetAppLockActivity;
import com.solrifen.media.xgysnewone.ui.settings.UnlockActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareActivity;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.wallet.BillActivity;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;

import java.io.File;

import app.mine.task.NoOpAction;
import app.util.AppUtils;
import kotlin.Unit;
import unnamed.MineApkDownload;

/**
 * The fourth tab: the user's summary and the entries to the account screens (VIP, wallet,
 * exchange code, share, messages, service, FAQ, app centre, favourites, unlocked videos,
 * credential, account switch, phone binding, app lock, update check, profile).
 */
public final class MineFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public MineViewModel viewModel;
    /** True while an update check started from this tab waits for the system info. */
    private boolean checkingUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The ViewModel is scoped to this fragment, while the observers use the view's lifecycle
        // so they stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), this::showUser);
        ((MutableLiveData<SystemInfoBean>) viewModel.systemInfo.getValue()).observe(getViewLifecycleOwner(), this::onSystemInfo);
        viewModel.getProgressState().observe(getViewLifecycleOwner(), this::onProgress);

        onClick(R.id.ll_mine_user, v -> UpdateUserActivity.start(requireContext()));
        onClick(R.id.tv_mine_point, v -> RechargeActivity.start(requireContext()));
        onClick(R.id.tv_mine_vip, v -> VipActivity.start(requireContext()));
        onClick(R.id.tv_mine_wallet, v -> RechargeActivity.start(requireContext()));
        onClick(R.id.tv_mine_bill, v -> open(BillActivity.class));
        onClick(R.id.tv_mine_exchange, v -> open(ExchangeActivity.class));
        onClick(R.id.tv_mine_share, v -> ShareActivity.start(requireContext()));
        onClick(R.id.tv_mine_message, v -> open(ChatCenterActivity.class));
        onClick(R.id.tv_mine_service, v -> ChatDetailActivity.Companion.launch(ChatDetailActivity.launcher, requireContext(), null, null, null, null, 30));
        onClick(R.id.tv_mine_faq, v -> open(ProblemActivity.class));
        onClick(R.id.tv_mine_appstore, v -> open(AppStoreActivity.class));
        onClick(R.id.tv_mine_collect, v -> open(CollectActivity.class));
        onClick(R.id.tv_mine_buy, v -> open(BuiesActivity.class));
        onClick(R.id.tv_mine_credential, v -> open(CylaLinActivity.class));
        onClick(R.id.tv_mine_login, v -> open(LoginActivity.class));
        onClick(R.id.tv_mine_phone, v -> openPhone());
        onClick(R.id.tv_mine_lock, v -> openAppLock());
        // The flag is set before loading so that the resulting system info is handled as an update
        // check.
        onClick(R.id.tv_mine_update, v -> {
            checkingUpdate = true;
            viewModel.loadSystemInfo();
        });
        TextView version = (TextView) findCachedView(R.id.tv_mine_version);
        // If the version cannot be read, the label shows just "v".
        version.setText("v" + installedVersion());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached user is drawn first, and loadUserInfo then refreshes it through the observer.
        // The null check covers a resume before initView has assigned the ViewModel.
        showUser(MyApp.getUserInfo());
        // Re-read on every resume, so a lock set or cleared on another screen shows here.
        showLockState();
        if (viewModel != null) {
            viewModel.loadUserInfo();
        }
    }

    private void onClick(int id, View.OnClickListener listener) {
        findCachedView(id).setOnClickListener(listener);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    private void showUser(UserInfoBean user) {
        // Skips drawing when the LiveData delivers null or when the view is gone, as can happen
        // when onResume draws the cached user.
        if (user == null || getView() == null) {
            return;
        }
        AppUtils.glideWith(this).load(user.getImg()).avatarStyle().into((ImageView) findCachedView(R.id.iv_mine_head));
        ((TextView) findCachedView(R.id.tv_mine_nickname)).setText(user.nickname);
        ((TextView) findCachedView(R.id.tv_mine_username)).setText("ID：" + (user.username == null ? "" : user.username));
        ((TextView) findCachedView(R.id.tv_mine_vip_tips)).setText(user.getIsVipUser() ? user.vip_tips : "开通VIP，畅享全部视频");
        ((TextView) findCachedView(R.id.tv_mine_point)).setText("钻石：" + (user.point == null ? "0" : user.point));
        ((TextView) findCachedView(R.id.tv_mine_phone)).setText(TextUtils.isEmpty(user.phone) ? "绑定手机" : "已绑定手机 " + user.phone);
    }

    private void onProgress(ProgressState state) {
        if (state == null) {
            return;
        }
        // Shows the loading dialog with the state's message and cancelable flag, and hides it once
        // loading ends.
        if (state.isLoading) {
            showLoading(state.message, state.cancelable);
        } else {
            hideLoading();
        }
    }

    private String lockPassword() {
        SharedPreferences sp = requireContext().getSharedPreferences("default_storage", Context.MODE_PRIVATE);
        // An empty string means no lock is set, both here and in showLockState and openAppLock.
        return sp.getString("lock_pass_word", "");
    }

    private void showLockState() {
        if (getView() != null) {
            ((TextView) findCachedView(R.id.tv_mine_lock)).setText(TextUtils.isEmpty(lockPassword()) ? "设置应用锁" : "关闭应用锁");
        }
    }

    /** Without a saved gesture the lock is set; with one, it is verified and IndexActivity (10020) clears it. */
    private void openAppLock() {
        if (TextUtils.isEmpty(lockPassword())) {
            open(SetAppLockActivity.class);
        } else {
            Intent intent = new Intent(requireContext(), UnlockActivity.class);
            intent.putExtra("forVerification", true);
            // The request goes through the activity, so request code 10020 returns to the
            // activity's result handler rather than this fragment's.
            requireActivity().startActivityForResult(intent, 10020);
        }
    }

    /**
     * Without a phone it is bound (PhoneActivity); a bound phone whose account has no password yet
     * is offered the registration (RegisterTipsDialog, then RegisterSetPwdActivity).
     */
    private void openPhone() {
        UserInfoBean user = MyApp.getUserInfo();
        // There are three cases. With no user or no phone, a phone is bound. With a phone but
        // is_password other than "y", registration is offered. Otherwise a toast shows the bound
        // phone.
        if (user == null || TextUtils.isEmpty(user.phone)) {
            PhoneActivity.Companion.start(requireContext(), "bind");
        } else if (!"y".equals(user.is_password)) {
            String phone = user.phone;
            new RegisterTipsDialog(register -> {
                // Declining the dialog does nothing. Accepting opens password setup with the phone
                // number.
                if (register) {
                    startActivity(new Intent(requireContext(), RegisterSetPwdActivity.class).putExtra("phone", phone));
                }
                // The dialog takes a Kotlin function, so the lambda returns Unit.
                return Unit.INSTANCE;
            }, phone).show(getChildFragmentManager(), "RegisterTipsDialog");
        } else {
            AppUtils.showToast("已绑定手机 " + user.phone);
        }
    }

    private String installedVersion() {
        // Any lookup failure, and a null versionName, both give an empty string.
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private void onSystemInfo(SystemInfoBean info) {
        if (!checkingUpdate || info == null) {
            return;
        }
        // The flag is cleared before comparing, so later system info deliveries do not open the
        // dialog again.
        checkingUpdate = false;
        // Only a result of -1 from comparing the installed version with the server version leads
        // to the update dialog. Any other result shows the up-to-date toast.
        if (AppUtils.compareVersion(installedVersion(), info.version) != -1) {
            AppUtils.showToast("已是最新版本");
            return;
        }
        // The splash's dialog: update now (download the APK), in the browser (site_url), later.
        new UpdateDialog(info.version, false, info.version_description == null ? "" : info.version_description,
                new MineApkDownload(1, this, info), new MineApkDownload(0, this, info), NoOpAction.INSTANCE)
                .show(getChildFragmentManager(), "updateDialog");
    }

    public final void installApk(String path) {
        ApkInstaller.install(requireContext(), new File(path));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the unknown-sources settings that ApkDownloadListener opened.
        if (requestCode == 10010 && Build.VERSION.SDK_INT >= 26
                && requireContext().getPackageManager().canRequestPackageInstalls()) {
            File dir = MyApp.getInstance().getExternalFilesDir("apk");
            installApk(dir.getAbsolutePath() + File.separator + "new.apk");
        }
    }
}
