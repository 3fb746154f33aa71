/*
 * Lets the user change their nickname. The title shows the current nickname from the cached user
 * info. The submit button is enabled only while the input holds non-blank text, and a click sends
 * the trimmed text to the shared MineViewModel. The activity observes that view model's progress
 * to drive the button's progress display, and its update-success flag to show a toast and close.
 * Views are found through a per-activity id cache, and the view model is created lazily in the
 * activity's own ViewModelStore.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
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
import kotlin.text.StringsKt;

import app.helper.DialogUtils;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import java.util.HashMap;

public final class ModifyNicknameActivity extends BaseViewModelActivity {
    /**
     * Maps view ids to the views found by getView; the map is created on first use.
     */
    public HashMap viewCache;
    /**
     * Lazy holder of the MineViewModel; nothing is created until getMineViewModel first reads it.
     */
    public final Lazy viewModel;

    public ModifyNicknameActivity() {
        ViewModelFactoryGetter factoryGetter =
            new ViewModelFactoryGetter(this);
        // ViewModelLazy asks for the store and the factory only on its first getValue, so building
        // it in the constructor, before the activity is attached, does not touch them yet. The
        // view model then lives in this activity's store.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MineViewModel.class),
                new ViewModelStoreGetter(this), factoryGetter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initView() {
        String nickname;
        TextView tvTitle = (TextView)this.getView(R.id.tvTitle);
        // Starts the title text with the fixed prefix; the nickname is appended below.
        StringBuilder builder = DialogUtils.prefixBuilder(tvTitle, "tvTitle", "当前昵称：");
        UserInfoBean bean = MyApp.getUserInfo();
        // With no cached user, or a user without a nickname, the title shows only the prefix and
        // never the text null.
        if (bean == null || (nickname = bean.nickname) == null) {
            nickname = "";
        }
        tvTitle.setText(builder.append(nickname).toString());
        MineViewModel viewModel = this.getMineViewModel();
        // Each progress value from the view model is forwarded to the submit button, so the button
        // reflects the request while it runs.
        viewModel.getProgress().observe(this, new Observer() {
            @Override
            public final void onChanged(Object it) {
                ProgressState state = (ProgressState)it;
                ((ProgressButton)ModifyNicknameActivity.this.getView(R.id.submit))
                    .setProgress(state.progress);
            }
        });
        viewModel.getUpdateSuccess().observe(this, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Boolean success = (Boolean)it;
                // Only a true value closes the page; false leaves it open so the user can try
                // again.
                if (success) {
                    AppUtils.toastSuccess("修改成功");
                    ModifyNicknameActivity.this.finish();
                }
            }
        });

        ((AppCompatEditText)this.getView(R.id.et_content))
            .addTextChangedListener(new TextWatcher() {
                // Re-evaluated on every edit: whitespace-only input such as three spaces trims to
                // length 0 and disables submit.
                @Override
                public void afterTextChanged(Editable s) {
                    ((ProgressButton)ModifyNicknameActivity.this.getView(R.id.submit))
                        .setEnable(StringsKt.trim(String.valueOf(s)).toString()
                                                   .length()
                                   > 0);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                }
            });
        AppUtils.setOnSingleClick((ProgressButton)this.getView(R.id.submit), 0L, new Function1<ProgressButton, Unit>() {
            @Override
            public Unit invoke(ProgressButton it) {
                String nick = DialogUtils.trimmedText((AppCompatEditText)ModifyNicknameActivity.this.getView(R.id.et_content), "et_content");
                // The text is checked again at click time rather than relying on the button's
                // enabled state; an empty trimmed value shows a hint toast and sends nothing.
                if (!TextUtils.isEmpty(nick)) {
                    // Sends the trimmed nickname under the field name "nickname"; success is
                    // reported through the update-success observer above, not through this call.
                    MineViewModel.updateField(ModifyNicknameActivity.this.getMineViewModel(), "nickname", nick, false, 4);
                } else {
                    AppUtils.toastHint("请输入昵称");
                }

                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public String getPageTitle() {
        return "昵称";
    }

    @Override
    public BaseViewModel getViewModel() {
        // Hands the base activity the same lazily created MineViewModel that the observers use.
        return this.getMineViewModel();
    }

    @Override
    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    public final MineViewModel getMineViewModel() {
        return (MineViewModel)this.viewModel.getValue();
    }

    /**
     * Supplies the activity's default ViewModel factory to ViewModelLazy when the view model is
     * first requested.
     */
    public static final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            return factory;
        }

        public ViewModelFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which scopes the MineViewModel to this activity.
     */
    public static final class ViewModelStoreGetter extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
