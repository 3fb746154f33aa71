/*
 * Shows the signed-in user's avatar, nickname and description in an edit form: the cached user
 * info from MyApp fills it at once, and every user info the view model later publishes fills it
 * again. The portrait and save clicks go to HomeFragmentHolderD and NicknameSaveListener, which
 * are given this activity. The public fields hold the values showUser last loaded, the VIP flag
 * and an upload job, so code holding the activity can read them. onResume reloads the user info
 * unless that upload job is still running.
 */
package com.solrifen.media.xgysnewone.ui.mine.child;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;
import com.solrifen.media.xgysnewone.ui.settings.ModifyDescActivity;
import com.solrifen.media.xgysnewone.ui.settings.ModifyNicknameActivity;

import app.profile.task.HomeFragmentHolderD;
import app.profile.task.NicknameSaveListener;
import app.util.AppUtils;
import kotlinx.coroutines.Job;

/**
 * Edits the profile: avatar (preset via AvatarActivity, or an own photo for VIP users), nickname
 * and description (VIP users only, checked in NicknameSaveListener).
 */
public final class UpdateUserActivity extends BaseViewModelActivity {
    /**
     * Never null: showUser stores a missing nickname as "", so a comparison with the edit text
     * needs no null check.
     */
    public String originalNickname = "";
    public String originalDesc = "";
    public boolean isVip;
    /**
     * While this job is active, onResume skips the reload; onDestroy cancels it.
     */
    public Job uploadTask;
    private MineViewModel mineViewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateUserActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user;
    }

    @Override
    public String getPageTitle() {
        return "编辑资料";
    }

    @Override
    public MineViewModel getViewModel() {
        return getMineViewModel();
    }

    /**
     * The view model is looked up once and cached, and getViewModel returns this same instance, so
     * the base class and this screen observe the same states.
     */
    public final MineViewModel getMineViewModel() {
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        return mineViewModel;
    }

    @Override
    public void initView() {
        // The cached info shows before any server answer; showUser ignores a null.
        showUser(MyApp.getUserInfo());
        findViewById(R.id.civ_portrait).setOnClickListener(new HomeFragmentHolderD(this));
        findViewById(R.id.tv_save).setOnClickListener(new NicknameSaveListener(this));
        findViewById(R.id.tv_nickname_more).setOnClickListener(v -> startActivity(new Intent(this, ModifyNicknameActivity.class)));
        findViewById(R.id.tv_desc_more).setOnClickListener(v -> startActivity(new Intent(this, ModifyDescActivity.class)));
        // Each reload repaints the form and resets the remembered values, so unsaved typing is
        // replaced when onResume reloads.
        getMineViewModel().getUserInfo().observe(this, this::showUser);
        getMineViewModel().getUpdateSuccess().observe(this, success -> {
            if (success) {
                AppUtils.showToast("修改成功");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not while an own photo uploads: the refresh would replace its preview.
        if (uploadTask == null || !uploadTask.isActive()) {
            getMineViewModel().loadUserInfo();
        }
    }

    /** Fills the form from the user info and remembers the values to detect changes. */
    private void showUser(UserInfoBean user) {
        if (user == null) {
            return;
        }
        originalNickname = user.nickname == null ? "" : user.nickname;
        originalDesc = user.desc == null ? "" : user.desc;
        isVip = user.getIsVipUser();
        AppUtils.glideWith(this).load(user.getImg()).avatarStyle().into((ImageView) findViewById(R.id.civ_portrait));
        ((EditText) findViewById(R.id.tv_nickname_edit)).setText(originalNickname);
        ((EditText) findViewById(R.id.et_content)).setText(originalDesc);
    }

    /**
     * A public route to showLoading for code that holds this activity.
     */
    public final void showProgress(String message, boolean cancelable) {
        showLoading(message, cancelable);
    }

    @Override
    protected void onDestroy() {
        // The upload job is cancelled before the base class tears down.
        cancelJob(uploadTask);
        super.onDestroy();
    }
}
