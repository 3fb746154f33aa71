/*
 * Edits the user's description: the field starts with the stored desc, the counter and submit
 * button follow the trimmed text, and submit saves it through MineViewModel as the "desc" field.
 * Loading progress drives the submit button, and a successful update shows a toast and closes the
 * page. Both the system back key and the title-bar back button end in onBackPressed. It leaves at
 * once when the trimmed text equals the stored desc, and otherwise shows SaveTipsDialog; either
 * choice leaves the page, after first starting the save if the user chose to save.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.dialog.SaveTipsDialog;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.support.view.base.click.ClickAction;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import app.util.AppUtils;

import java.util.HashMap;

public final class ModifyDescActivity extends BaseViewModelActivity {
    /**
     * Filled on demand by findViewCached from this activity's own view hierarchy.
     */
    public HashMap viewCache;
    public static final int defaultIndex = 0;
    /**
     * Obtained from this activity's ViewModelStore through the ModifyDesc providers and created on
     * first read.
     */
    public final Lazy mineViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MineViewModel.class), new ModifyDescStoreProvider(this), new ModifyDescFactoryProvider(this));

    @Override
    public BaseViewModel getViewModel() {
        return getMineViewModel();
    }

    @Override
    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void initViews() {
        // The title bar's back button goes through onBackPressed so unsaved edits are noticed
        final class BackAction extends Lambda<Unit> implements Function0<Unit> {
            BackAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                ModifyDescActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }
        BackAction backAction = new BackAction();
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.btn_titleBack);
        if (relativeLayout != null) {
            // The throttled click runs BackAction, so the title bar goes through the same
            // unsaved-edit check as the system back key.
            AppUtils.throttleClick(relativeLayout, 2000L, new ClickAction(backAction));
        }
        AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.et_content);
        UserInfoBean userInfo = MyApp.getUserInfo();
        String desc;
        // A missing user or desc starts the editor empty, and onBackPressed uses the same
        // fallback, so an untouched empty field counts as unchanged.
        if (userInfo == null || (desc = userInfo.desc) == null) {
            desc = "";
        }
        appCompatEditText.setText(desc);
        MineViewModel mineViewModel = getMineViewModel();
        // Each posted progress value is forwarded to the submit button.
        mineViewModel.getLoadingState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ModifyDescActivity.onProgressChanged(ModifyDescActivity.this, (ProgressState) obj);
            }
        });
        mineViewModel.getUpdateSuccess().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ModifyDescActivity.onUpdateResult(ModifyDescActivity.this, (Boolean) obj);
            }
        });
        ((AppCompatEditText) findViewCached(R.id.et_content)).addTextChangedListener(new TextWatcher() {
            // Runs after each edit: submit is enabled only when the trimmed text is non-empty, and
            // the counter shows the trimmed length over 100; for example, "  ab " shows 2/100.
            @Override
            public void afterTextChanged(Editable editable) {
                ((ProgressButton) ModifyDescActivity.this.findViewCached(R.id.submit))
                        .setEnable(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editable)).toString().length() > 0);
                String text = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
                TextView tips = (TextView) ModifyDescActivity.this.findViewCached(R.id.tvTips);
                tips.setText(text.length() + "/100");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }
        });
        // Saves the trimmed description when it is not empty
        final class SubmitAction extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
            SubmitAction() {
                super(1);
            }

            @Override
            public Unit invoke(ProgressButton button) {
                // Trimmed the same way as in onBackPressed, so surrounding spaces are not saved.
                String text = app.helper.DialogUtils.trimmedText((AppCompatEditText) ModifyDescActivity.this.findViewCached(R.id.et_content),
                        "et_content");
                // Empty or all-space input is not sent; only a toast is shown.
                if (!TextUtils.isEmpty(text)) {
                    MineViewModel.updateUserInfo$default(ModifyDescActivity.this.getMineViewModel(), "desc", text, false, 4);
                } else {
                    AppUtils.showToast("请输入昵称");
                }
                return Unit.INSTANCE;
            }
        }
        ProgressButton progressButton = (ProgressButton) findViewCached(R.id.submit);
        AppUtils.throttleClick(progressButton, 0L, new SubmitAction(), 1);
    }

    /**
     * Copies the posted progress value onto the submit button.
     */
    public static final void onProgressChanged(ModifyDescActivity modifyDescActivity, ProgressState progressState) {
        ((ProgressButton) modifyDescActivity.findViewCached(R.id.submit)).setProgress(progressState.progress);
    }

    public static final void onUpdateResult(ModifyDescActivity modifyDescActivity, Boolean bool) {
        // Only success reacts; on false the page stays open with no message.
        if (bool.booleanValue()) {
            AppUtils.showToast("修改成功");
            modifyDescActivity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Final so that SaveChoiceAction can save this exact text if the user chooses to.
        final String text = app.helper.DialogUtils.trimmedText((AppCompatEditText) findViewCached(R.id.et_content), "et_content");
        UserInfoBean userInfo = MyApp.getUserInfo();
        String desc;
        if (userInfo == null || (desc = userInfo.desc) == null) {
            desc = "";
        }
        // Compares the trimmed input with the stored text; for example, stored "hi" and typed " hi
        // " are equal, so the page closes without a dialog.
        if (TextUtils.equals(text, desc)) {
            super.onBackPressed();
            return;
        }
        // The description was edited: ask whether to save it before leaving
        final class SaveChoiceAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
            SaveChoiceAction() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean save) {
                if (save) {
                    int index = ModifyDescActivity.defaultIndex;
                    // Saves the same "desc" field as submit.
                    MineViewModel.updateUserInfo$default(ModifyDescActivity.this.getMineViewModel(), "desc", text, false, 4);
                    // The page leaves right after the update request starts, without waiting for
                    // getUpdateSuccess.
                    ModifyDescActivity.this.superOnBackPressed();
                } else {
                    ModifyDescActivity.this.superOnBackPressed();
                }
                return Unit.INSTANCE;
            }
        }
        // The dialog's Boolean result decides between saving before leaving and leaving without
        // saving.
        new SaveTipsDialog(new SaveChoiceAction()).show(getSupportFragmentManager(), "SaveTipsDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_desc;
    }

    @Override
    public String getPageTitle() {
        return "修改简介";
    }

    public final MineViewModel getMineViewModel() {
        return (MineViewModel) this.mineViewModel$delegate.getValue();
    }

    /**
     * Lets SaveChoiceAction reach the inherited back handling; calling onBackPressed there would
     * show the dialog again, because the text still differs.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
