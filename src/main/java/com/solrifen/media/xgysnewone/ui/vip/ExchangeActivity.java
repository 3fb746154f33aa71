/*
 * Screen for checking and redeeming an exchange code, with the exchange history list hosted below
 * it. initView wires a text watcher that enables the submit button only for non-blank input. It
 * also wires two actions: one sends the trimmed code to "user/codeInfo" and the other sends it to
 * "user/code", and each keeps its Job in a field so onDestroy can cancel it. updateButtonState
 * maps a status string to the verify button's selected and activated flags, its label, the helper
 * text and the code details panel, and every action first resets it to "預設". Views are looked up
 * through findCachedView, which memoizes findViewById results by id.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ExchangeCodeBean;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.net.ApiClient;
import app.ui.vip.ExchangeErrorCallback;
import app.ui.vip.ExchangeFailCallback;
import app.ui.vip.ExchangeResultCallback;
import app.ui.vip.ExchangeSuccessCallback;
import app.helper.DialogUtils;
import app.util.AppUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class ExchangeActivity extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    /**
     * Latest code lookup request, replaced on each check and cancelled in onDestroy.
     */
    public Job codeInfoJob;
    /**
     * Latest redemption request, replaced on each submit and cancelled in onDestroy.
     */
    public Job exchangeJob;
    /**
     * Map from view id to view, created on the first findCachedView call and never cleared in this
     * class.
     */
    public HashMap viewCache;
    /**
     * Supplies the history list fragment; its value is first read in onCreate and cast to
     * ExchangeListFragment.
     */
    public final Lazy fragment$delegate = AppUtils.lazy(ExchangeFragmentFactory.INSTANCE);

    public final void setCodeInfoVisible(boolean visibility) {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.ll_codeInfo);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "ll_codeInfo");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden panel also gives up its layout space.
        constraintLayout.setVisibility(visibility ? 0 : 8);
    }

    public final void setHelperText(String text) {
        TextView textView = (TextView) findCachedView(R.id.tv_helper);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_helper");
        // Empty text collapses the helper line (GONE) and any other text shows it: "" hides it,
        // while "兑换码已被使用" makes it visible.
        textView.setVisibility(text.length() == 0 ? 8 : 0);
        TextView textView2 = (TextView) findCachedView(R.id.tv_helper);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_helper");
        textView2.setText(text);
    }

    /**
     * Makes the details panel visible, then fills it from the bean's code, num and status fields
     * in that order.
     */
    public final void showCodeInfo(ExchangeCodeBean exchangeCodeBean) {
        setCodeInfoVisible(true);
        TextView textView = (TextView) findCachedView(R.id.tv_code);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_code");
        textView.setText(exchangeCodeBean.code);
        TextView textView2 = (TextView) findCachedView(R.id.tv_days);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_days");
        textView2.setText(exchangeCodeBean.num);
        TextView textView3 = (TextView) findCachedView(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_status");
        textView3.setText(exchangeCodeBean.status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public String getTitleText() {
        return "兑换";
    }

    @Override
    public void initView() {
        ((AppCompatEditText) findCachedView(R.id.et_content)).addTextChangedListener(new TextWatcher() {
            // Runs after every edit; the trimmed text alone decides whether submit is enabled.
            @Override
            public void afterTextChanged(Editable editable) {
                ((ProgressButton) findCachedView(R.id.submit))
                        .setEnable(StringsKt.trim(String.valueOf(editable)).toString().length() > 0);
                // Blank input, including whitespace only such as "   ", also resets the screen to
                // the "預設" state, which hides any earlier code details.
                if (StringsKt.trim(String.valueOf(editable)).toString().length() == 0) {
                    updateButtonState(new ExchangeCodeBean("預設"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });

        // Verifies the entered code and shows its details
        final class CheckCodeAction extends Lambda<Unit> implements Function1<TextView, Unit> {
            CheckCodeAction() {
                super(1);
            }

            @Override
            public Unit invoke(TextView view) {
                // Resets first so details from a previous lookup disappear before the new input is
                // validated.
                updateButtonState(new ExchangeCodeBean("預設"));
                AppCompatEditText editText = (AppCompatEditText) findCachedView(R.id.et_content);
                Intrinsics.checkNotNullExpressionValue(editText, "et_content");
                // Trimmed empty input only shows a toast; no request is made and no loading
                // indicator appears.
                if (StringsKt.trim(String.valueOf(editText.getText())).toString().length() == 0) {
                    AppUtils.showToast("请输入兑换吗");
                } else {
                    AppCompatEditText editText2 = (AppCompatEditText) findCachedView(R.id.et_content);
                    Intrinsics.checkNotNullExpressionValue(editText2, "et_content");
                    String code = StringsKt.trim(String.valueOf(editText2.getText())).toString();
                    // Loading is shown before the request starts, and both callbacks are given
                    // this activity.
                    showLoading("验证中...", true);
                    // The returned Job is kept so onDestroy can cancel a lookup still in flight.
                    codeInfoJob = ApiClient.Companion.request$default(ApiClient.Companion, "user/codeInfo",
                            ExchangeCodeBean.class, DialogUtils.hashMapOf("code", code),
                            new ExchangeResultCallback(ExchangeActivity.this),
                            new ExchangeFailCallback(ExchangeActivity.this), false, false, null, false, 480);
                }
                return Unit.INSTANCE;
            }
        }

        // Redeems the entered code
        final class SubmitCodeAction extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
            SubmitCodeAction() {
                super(1);
            }

            @Override
            public Unit invoke(ProgressButton button) {
                updateButtonState(new ExchangeCodeBean("預設"));
                AppCompatEditText editText = (AppCompatEditText) findCachedView(R.id.et_content);
                Intrinsics.checkNotNullExpressionValue(editText, "et_content");
                if (StringsKt.trim(String.valueOf(editText.getText())).toString().length() == 0) {
                    AppUtils.showToast("请输入兑换吗");
                } else {
                    // The button shows progress before the request, which is only sent for
                    // non-blank input.
                    button.setProgress(true);
                    // Reads the code through DialogUtils.trimmedText, while the emptiness check
                    // above trims the raw text itself.
                    String code = DialogUtils.trimmedText((AppCompatEditText) findCachedView(R.id.et_content), "et_content");
                    // The response is read as a plain String, and the Job is kept so onDestroy can
                    // cancel a redemption still running.
                    exchangeJob = ApiClient.Companion.request$default(ApiClient.Companion, "user/code", String.class,
                            DialogUtils.hashMapOf("code", code), new ExchangeSuccessCallback(ExchangeActivity.this),
                            new ExchangeErrorCallback(ExchangeActivity.this), false, false, null, false, 480);
                }
                return Unit.INSTANCE;
            }
        }

        // Both actions go through AppUtils.throttleClick with the same extra arguments; only the
        // view and the action differ.
        AppUtils.throttleClick((TextView) findCachedView(R.id.tv_vefCode), 0L, new CheckCodeAction(), 1);
        AppUtils.throttleClick((ProgressButton) findCachedView(R.id.submit), 0L, new SubmitCodeAction(), 1);
        // Starts in the "預設" state, so the details panel stays hidden until a lookup runs.
        updateButtonState(new ExchangeCodeBean("預設"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the history list into fl_container after the base setup; replace swaps out any
        // fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, (ExchangeListFragment) this.fragment$delegate.getValue()).commit();
    }

    @Override
    public void onDestroy() {
        // Cancels both outstanding requests before teardown; either field is still null if its
        // action never ran.
        cancelJobs(this.codeInfoJob, this.exchangeJob);
        super.onDestroy();
    }

    /**
     * "错误" selects and activates the verify button with an error hint. "預設" selects it only and
     * hides the details. "已使用" clears both flags and shows details with a used hint. "未使用"
     * activates it only and shows details with a frequency hint. Only "已使用" relabels the button
     * "验证兑换码"; every other handled status uses "兑换".
     */
    public final void updateButtonState(ExchangeCodeBean exchangeCodeBean) {
        String str = exchangeCodeBean.status;
        // A Java switch on a null String throws NullPointerException, so a null status is skipped
        // and changes nothing.
        if (str != null) {
            switch (str) {
                // Leaves the details panel as it is; only the flags, hint and label change.
                case "错误": {
                    TextView textView = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_vefCode");
                    textView.setSelected(true);
                    TextView textView2 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView2, "tv_vefCode");
                    textView2.setActivated(true);
                    setHelperText("兑换码错误，请重新输入");
                    TextView textView3 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView3, "tv_vefCode");
                    textView3.setText("兑换");
                    break;
                }
                // Hides the details panel but does not reset the helper text.
                case "預設": {
                    TextView textView10 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView10, "tv_vefCode");
                    textView10.setSelected(true);
                    TextView textView11 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView11, "tv_vefCode");
                    textView11.setActivated(false);
                    setCodeInfoVisible(false);
                    TextView textView12 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView12, "tv_vefCode");
                    textView12.setText("兑换");
                    break;
                }
                case "已使用": {
                    TextView textView7 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView7, "tv_vefCode");
                    textView7.setSelected(false);
                    TextView textView8 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView8, "tv_vefCode");
                    textView8.setActivated(false);
                    showCodeInfo(exchangeCodeBean);
                    setHelperText("兑换码已被使用");
                    TextView textView9 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView9, "tv_vefCode");
                    textView9.setText("验证兑换码");
                    break;
                }
                case "未使用": {
                    TextView textView4 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView4, "tv_vefCode");
                    textView4.setSelected(false);
                    TextView textView5 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView5, "tv_vefCode");
                    textView5.setActivated(true);
                    showCodeInfo(exchangeCodeBean);
                    setHelperText("请勿频繁兑换");
                    TextView textView6 = (TextView) findCachedView(R.id.tv_vefCode);
                    Intrinsics.checkNotNullExpressionValue(textView6, "tv_vefCode");
                    textView6.setText("兑换");
                    break;
                }
                // Unknown statuses leave the screen unchanged.
                default:
                    break;
            }
        }
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached hit skips findViewById. A null result is stored but never returned from the
        // cache, so an id that finds no view is searched again on each call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
