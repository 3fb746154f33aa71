/*
 * Drives the withdrawal screen. It reads system settings and the user's income balance, then shows
 * the ratio, rule and minimum. Watchers on the four inputs keep the receive estimate and the
 * submit button's enabled state current. On submit it checks the amount against the balance and
 * the minimum, then opens a SureCashDialog that carries a WithdrawRequestAction. Settings values
 * are read through lazy delegates created in the constructor, and every view lookup goes through
 * the cache in getView.
 */
package com.solrifen.media.xgysnewone.ui.withdraw;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.dialog.SureCashDialog;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.solrifen.media.xgysnewone.view.text.ImageTextView;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.widget.ClearEditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.withdraw.cash.WithdrawRequestAction;

import app.helper.DialogUtils;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 提现页面
 */
public final class CashActivity extends BaseViewModelActivity {
    public static final int ZERO = 0;
    /**
     * ViewModelLazy creates WithDrawViewModel on first read; createViewModel and initViews both
     * reach it through getViewModel, so they share one instance.
     */
    public final Lazy viewModelDelegate;

    /**
     * System settings taken from MyApp through SysInfoProvider; the ratio, fee and minimum
     * delegates all read their values from it.
     */
    public final Lazy sysInfoDelegate;

    /**
     * Withdrawal ratio as a double (RateProvider kind 1), or 0.0 when it is missing or cannot be
     * parsed; calculateReceive divides the amount by it.
     */
    public final Lazy ratioDelegate;

    /**
     * Fee percentage as a double (RateProvider kind 0), or 0.0 on failure; calculateReceive keeps
     * (100 - fee) percent of the converted amount.
     */
    public final Lazy feeDelegate;
    /**
     * Minimum amount as an int parsed from withdraw_min, or 0 on failure; the submit handler
     * rejects smaller amounts.
     */
    public final Lazy minWithdrawDelegate;
    /**
     * Formats the receive estimate with two decimals, so 9.5 becomes "9.50".
     */
    public final DecimalFormat moneyFormat;
    /**
     * View cache for getView, keyed by view id and created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void initViews() {
        // System info is used directly here to fill the amount hint, the ratio label and the rule
        // text.
        SystemInfoBean sysInfo = (SystemInfoBean) sysInfoDelegate.getValue();

        ClearEditText cet_num = (ClearEditText) getView(R.id.cet_num);
        cet_num.setHint("请输入提现数量，最少" + sysInfo.withdraw_min);
        TextView tv_ratio = (TextView) getView(R.id.tv_ratio);
        DialogUtils.appendText(DialogUtils.startText(tv_ratio, "tv_ratio", "1元="), sysInfo.withdraw_ratio, "钻石", tv_ratio);
        TextView tv_rule = (TextView) getView(R.id.tv_rule);
        String withdraw_rule = sysInfo.withdraw_rule;
        // A missing rule is shown as empty text instead of "null".
        if (withdraw_rule == null) {
            withdraw_rule = "";
        }
        tv_rule.setText(withdraw_rule);
        final WithDrawViewModel viewModel = getViewModel();
        viewModel.getProgressState().observe(this, new Observer<Object>() {
            public final void onChanged(Object it) {
                ((ProgressButton) getView(R.id.pb_submit)).setProgress(((ProgressState) it).progress);
            }
        });
        // This observer is registered before the balance is set below, so the balance text follows
        // each value the LiveData takes while the activity is active.
        viewModel.getBalance().observe(this, new Observer<Object>() {
            public final void onChanged(Object it) {
                String string = (String) it;
                TextView tv_balance = (ImageTextView) getView(R.id.tv_balance);
                tv_balance.setText(string != null ? string : "");
            }
        });
        WithDrawViewModel balanceViewModel = getViewModel();
        // Replaces the starting "0" with the user's income balance as a whole-number string.
        balanceViewModel.getBalance().setValue(String.valueOf(getIncomeBalance(this)));
        ClearEditText cet_num1 = (ClearEditText) getView(R.id.cet_num);
        // Editing the amount updates both the receive estimate and the submit state; the other
        // three fields change only the submit state.
        cet_num1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                TextView tv_receive = (TextView) getView(R.id.tv_receive);
                ClearEditText cet_num = (ClearEditText) getView(R.id.cet_num);
                tv_receive.setText(calculateReceive(String.valueOf(cet_num.getText())));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        ClearEditText cet_accountName = (ClearEditText) getView(R.id.cet_accountName);
        cet_accountName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        ClearEditText cet_bankName = (ClearEditText) getView(R.id.cet_bankName);
        cet_bankName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        ClearEditText cet_account = (ClearEditText) getView(R.id.cet_account);
        cet_account.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        TextView tv_all = (TextView) getView(R.id.tv_all);
        // Fills the amount with the whole balance; setText fires the amount watcher, so the
        // estimate and button state update as well.
        AppUtils.setClickListener(tv_all, 0L, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                ((ClearEditText) getView(R.id.cet_num)).setText(String.valueOf(getIncomeBalance(CashActivity.this)));
                return Unit.INSTANCE;
            }
        }, 1);
        final ProgressButton progressButton = (ProgressButton) getView(R.id.pb_submit);
        AppUtils.setClickListener(progressButton, 0L, new Function1<ProgressButton, Unit>() {
            @Override
            public Unit invoke(ProgressButton it) {
                int num;
                ClearEditText cet_num = (ClearEditText) getView(R.id.cet_num);
                // All four inputs are trimmed before use, the same way updateSubmitState reads
                // them.
                String numberStr = StringsKt.trim(String.valueOf(cet_num.getText())).toString();
                ClearEditText cet_accountName = (ClearEditText) getView(R.id.cet_accountName);
                String accountName = StringsKt.trim(String.valueOf(cet_accountName.getText())).toString();
                ClearEditText cet_bankName = (ClearEditText) getView(R.id.cet_bankName);
                String bankName = StringsKt.trim(String.valueOf(cet_bankName.getText())).toString();
                ClearEditText cet_account = (ClearEditText) getView(R.id.cet_account);
                String accountNumber = StringsKt.trim(String.valueOf(cet_account.getText())).toString();
                // Only whole numbers are accepted here. A decimal or non-numeric amount shows a
                // toast and stops, even though updateSubmitState enables the button for any
                // positive double.
                try {
                    num = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    AppUtils.toast("请输入整数提现数量！");
                    return Unit.INSTANCE;
                }
                // The checks run in order (whole number, not above the balance, not below the
                // minimum), and the first failure shows a toast and stops. With a balance of 50
                // and a minimum of 10, an input of 60 fails the balance check and 5 fails the
                // minimum check.
                if (num > getIncomeBalance(CashActivity.this)) {
                    AppUtils.toast("不能超过可提现数量！");
                    return Unit.INSTANCE;
                } else if (num < ((Number) minWithdrawDelegate.getValue()).intValue()) {
                    AppUtils.toast("不能少于最小可提现数量！");
                    return Unit.INSTANCE;
                } else {
                    // The dialog gets the parsed amount and the computed estimate as text; the
                    // request action gets the trimmed amount string plus the account name, bank
                    // name and account number.
                    new SureCashDialog(String.valueOf(num), String.valueOf(calculateReceive(numberStr)), String.valueOf(accountName), String.valueOf(bankName), String.valueOf(accountNumber), new WithdrawRequestAction(CashActivity.this, numberStr, accountNumber, accountName, bankName)).show(getSupportFragmentManager(), "SureCashDialog");
                    return Unit.INSTANCE;
                }
            }
        }, 1);
        // Sets the button state before any typing happens; with every field empty, the button
        // starts disabled.
        updateSubmitState();
    }

    /**
     * Static accessor used by RateProvider and the minimum delegate; the first call triggers the
     * lazy system-info lookup.
     */
    public static final SystemInfoBean getSysInfo(CashActivity activity) {
        return (SystemInfoBean) activity.sysInfoDelegate.getValue();
    }

    /**
     * Returns 0 when there is no user info, no income_balance, or a value that is not a whole
     * number ("12.5" gives 0). The value is read from MyApp on each call, and the activity
     * argument is not used.
     */
    public static final int getIncomeBalance(CashActivity activity) {
        try {
            UserInfoBean userInfo = MyApp.getUserInfo();
            String it = userInfo != null ? userInfo.income_balance : null;
            if (it != null) {
                return Integer.parseInt(it);
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getPageTitle() {
        return "提现";
    }

    @Override
    public BaseViewModel createViewModel() {
        // Returning getViewModel makes the base activity use the same lazily created
        // WithDrawViewModel.
        return getViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    public final WithDrawViewModel getViewModel() {
        return (WithDrawViewModel) viewModelDelegate.getValue();
    }

    public CashActivity() {
        DefaultFactoryGetter defaultFactoryGetter = new DefaultFactoryGetter(this);
        // The store getter and the factory getter let ViewModelLazy create or reuse
        // WithDrawViewModel from this activity's store on first read.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WithDrawViewModel.class), new ViewModelStoreGetter(this), defaultFactoryGetter);
        this.sysInfoDelegate = AppUtils.lazy(SysInfoProvider.INSTANCE);
        this.ratioDelegate = AppUtils.lazy(new RateProvider(1, this));
        this.feeDelegate = AppUtils.lazy(new RateProvider(0, this));
        this.minWithdrawDelegate = AppUtils.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // A null system info or a non-numeric withdraw_min is caught and gives 0, which
                // lets any positive whole amount pass the minimum check.
                try {
                    String withdraw_min = getSysInfo(CashActivity.this).withdraw_min;
                    return Integer.parseInt(withdraw_min);
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        this.moneyFormat = new DecimalFormat("0.00");
    }

    /**
     * Enables submit only when the trimmed amount parses as a double above 0 and the account name,
     * bank name and account fields are all non-empty after trimming. "0" or "abc" disables it,
     * while "12.5" with all three filled enables it.
     */
    public final void updateSubmitState() {
        int canSubmit;
        ClearEditText cet_num = (ClearEditText) getView(R.id.cet_num);
        String numberStr = StringsKt.trim(String.valueOf(cet_num.getText())).toString();
        boolean numOk = false;
        if (!TextUtils.isEmpty(numberStr)) {
            try {
                if (Double.parseDouble(numberStr) > ((double) 0)) {
                    canSubmit = 1;
                } else {
                    canSubmit = 0;
                }
            } catch (Exception e) {
                canSubmit = 0;
            }
        } else {
            canSubmit = 0;
        }
        // The account fields are read only after the amount check has passed.
        if (canSubmit != 0) {
            ClearEditText cet_accountName = (ClearEditText) getView(R.id.cet_accountName);
            String accountName = StringsKt.trim(String.valueOf(cet_accountName.getText())).toString();
            ClearEditText cet_bankName = (ClearEditText) getView(R.id.cet_bankName);
            String bankName = StringsKt.trim(String.valueOf(cet_bankName.getText())).toString();
            ClearEditText cet_account = (ClearEditText) getView(R.id.cet_account);
            String account = StringsKt.trim(String.valueOf(cet_account.getText())).toString();
            if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(account)) {
                numOk = true;
            }
        }
        ((ProgressButton) getView(R.id.pb_submit)).setEnable(numOk);
    }

    /**
     * Returns "0" for empty, non-numeric or non-positive input. Otherwise it divides the amount by
     * the ratio, keeps (100 - fee) percent and formats to two decimals. With fee 5, ratio 10 and
     * input "100": 95 * (100 / 10) / 100 = 9.5, shown as "9.50".
     */
    public final String calculateReceive(String numStr) {
        boolean isVaild = false;
        if (!TextUtils.isEmpty(numStr)) {
            try {
                if (Double.parseDouble(numStr) > ((double) 0)) {
                    isVaild = true;
                }
            } catch (Exception e) {
            }
        }
        if (!isVaild) {
            return "0";
        }
        return this.moneyFormat.format((100 - ((Number) this.feeDelegate.getValue()).doubleValue()) * (Double.parseDouble(numStr) / ((Number) this.ratioDelegate.getValue()).doubleValue()) / 100);
    }

    /**
     * Each id is looked up once and its view cached; a null result is stored too, but since get
     * then returns null, that id is searched again on the next call.
     */
    @Override
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }
}
