package com.solrifen.media.xgysnewone.ui.mine.child;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.cylalin.ScanActivity;
import com.solrifen.media.xgysnewone.ui.dialog.MenuDialog;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import app.profile.task.VideoCateFragmentHolderE;
import app.util.AppUtils;
import kotlin.Unit;

/**
 * Switches to another account by its credential QR (the code that CylaLinActivity shows): the QR
 * is read from a gallery image or scanned with the camera (picked in MenuDialog), then sent to the
 * server, whose answer replaces the token.
 */
public final class LoginActivity extends BaseViewModelActivity {
    private MineViewModel mineViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getPageTitle() {
        return "找回账号";
    }

    @Override
    public MineViewModel getViewModel() {
        // Created on first use and cached. The provider returns the same instance for this
        // activity anyway.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        return mineViewModel;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_login_menu).setOnClickListener(v -> showMenu());
        getViewModel().getTokenLoading().observe(this, state -> {
            if (state.isLoading) {
                showLoading(state.message, state.cancelable);
            } else {
                hideLoading();
            }
        });
        // On success the user info is reloaded before the screen closes. On failure the screen
        // stays open for another try.
        getViewModel().getTokenResult().observe(this, ok -> {
            if (ok) {
                AppUtils.showToast("登录成功");
                getViewModel().loadUserInfo();
                finish();
            } else {
                AppUtils.showToast("登录失败，请确认账号凭证");
            }
        });
    }

    /** MenuDialog: "rest" reads the QR from a gallery image, "recharge" scans it, "exit" closes. */
    public final void showMenu() {
        new MenuDialog(choice -> {
            if ("rest".equals(choice)) {
                // The second argument picks the action: 0 for the gallery image, 1 for the camera
                // scan. A null view is passed because no view is involved.
                new VideoCateFragmentHolderE(this, 0).onClick(null);
            } else if ("recharge".equals(choice)) {
                new VideoCateFragmentHolderE(this, 1).onClick(null);
            }
            return Unit.INSTANCE;
        }).show(getSupportFragmentManager(), "MenuDialog");
    }

    /** Logs in with the text of a credential QR; an empty text means no QR was recognised. */
    public final void loginWithScanCode(String code) {
        // A null code is treated the same as an empty one.
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast("未识别到二维码");
            return;
        }
        getViewModel().loginByCode(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10030: ScanActivity, started by CameraPermissionCallback.
        if (requestCode == 10030 && resultCode == RESULT_OK && data != null) {
            loginWithScanCode(data.getStringExtra(ScanActivity.KEY_RESULT));
        }
    }
}
