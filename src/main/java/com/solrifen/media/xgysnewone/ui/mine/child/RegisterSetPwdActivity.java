/*
 * Screen where a user sets a password for a phone number passed in the launching intent. A single
 * MineViewModel, created lazily through ViewModelLazy with the store and factory provider lambdas,
 * is shared by every callback. Its loading LiveData drives the submit button's progress indicator.
 * Its password-set flag closes the screen once it reports success. The submit click posts a
 * loading state and sends the trimmed password to the user/setPassword endpoint.
 */
package com.solrifen.media.xgysnewone.ui.mine.child;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.helper.DialogUtils;
import app.net.ApiClient;
import app.mine.task.FlagFailureHandler;
import app.mine.task.FlagSuccessHandler;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;
import app.util.AppUtils;

import java.util.HashMap;

public final class RegisterSetPwdActivity extends BaseViewModelActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Maps view ids to the views returned by findViewCached; it stays null until the first lookup
     * creates it.
     */
    public HashMap viewCache;

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_set_pwd;
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        // Gives the base activity the same lazily created MineViewModel that the observers and the
        // submit handler use.
        return getMineViewModel();
    }

    public String phone = "phone";
    /**
     * Resolves MineViewModel from this activity's ViewModelStore with its default factory on the
     * first getValue call, then returns that same instance; the store keeps it across
     * configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MineViewModel.class),
            new RegisterSetPwdStoreProvider(this), new RegisterSetPwdFactoryProvider(this));


    public final MineViewModel getMineViewModel() {
        return (MineViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String str = getIntent().getStringExtra("phone");
        // A missing extra becomes an empty string, so phone is never null; it is assigned before
        // super.onCreate runs.
        this.phone = str == null ? "" : str;
        super.onCreate(savedInstanceState);
        getRootLayout().setBackgroundColor(0);
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findViewCached(R.id.tv_phone);
        String phone2 = this.phone;
        // Builds the label from the "+86  " prefix followed by the phone number taken from the
        // intent.
        textView.setText(DialogUtils.prefixText(textView, "tv_phone", "+86  ").append(phone2).toString());
        MineViewModel mineViewModel = getMineViewModel();
        mineViewModel.getLoading().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ProgressState progressState = (ProgressState) obj;
                ProgressButton progressButton = (ProgressButton) RegisterSetPwdActivity.this.findViewCached(R.id.submit);
                // Every loading update toggles the button's progress indicator, including the
                // state posted when submit is pressed.
                progressButton.setProgress(progressState.loading);
            }
        });
        mineViewModel.getPasswordSetSuccess().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                // Only true reacts: a toast is shown and the screen closes, while false leaves the
                // form open for another attempt.
                if (bool.booleanValue()) {
                    AppUtils.showToast("设置成功");
                    RegisterSetPwdActivity.this.finish();
                }
            }
        });
        AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.et_pwd);
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RegisterSetPwdActivity registerSetPwdActivity = RegisterSetPwdActivity.this;
                ProgressButton progressButton = (ProgressButton) registerSetPwdActivity.findViewCached(R.id.submit);
                AppCompatEditText appCompatEditText = (AppCompatEditText) registerSetPwdActivity.findViewCached(R.id.et_pwd);
                // Enables submit only while the password field has text; clearing the field
                // disables the button again.
                progressButton.setEnable(!TextUtils.isEmpty(DialogUtils.getInputText(appCompatEditText, "et_pwd")));
            }
        });
        ProgressButton progressButton = (ProgressButton) findViewCached(R.id.submit);
        // Taps reach SubmitClickHandler through a debounced click wrapper rather than a plain
        // click listener.
        AppUtils.setDebouncedClick(progressButton, 0L, new SubmitClickHandler(), 1);
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view stored as null reads back as a miss, so an id not found in the layout is searched
        // again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final class SubmitClickHandler extends Lambda<Unit> implements Function1<ProgressButton, Unit> {

        SubmitClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ProgressButton progressButton) {
            MineViewModel mineViewModel = getMineViewModel();
            AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.et_pwd);
            // Surrounding whitespace is removed before sending, so "  abc " is sent as "abc".
            String password = StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString();
            // Posts a loading state to the view model before the request starts, which the loading
            // observer turns into button progress.
            DialogUtils.postProgress(true, null, false, 6, mineViewModel.getLoading());
            // Sends the password as the single "password" parameter; both result handlers receive
            // the view model, so outcomes flow back through it rather than through this activity.
            ApiClient.INSTANCE.request(ApiClient.DEFAULT_TYPE, "user/setPassword", Object.class,
                    DialogUtils.paramsOf("password", password),
                    new FlagSuccessHandler(mineViewModel), new FlagFailureHandler(mineViewModel),
                    false, false, null, false, 480);
            return Unit.INSTANCE;
        }
    }
}
