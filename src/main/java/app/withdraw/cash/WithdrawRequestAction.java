/*
 * Deferred withdrawal submission. When invoked, it takes the activity's view model, shows a
 * loading state, and posts point, account, account_name and bank_name as a form to user/withdraw.
 * Success goes to WithdrawSuccessHandler, which receives the point amount to deduct locally, and
 * errors go to WithdrawErrorHandler. The running request is stored in the view model's job field.
 */
package app.withdraw.cash;

import com.solrifen.media.xgysnewone.ui.withdraw.CashActivity;
import com.solrifen.media.xgysnewone.ui.withdraw.WithDrawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.net.ApiClient;
import app.net.ApiClient.RequestHelper;

import java.util.HashMap;
import java.util.Objects;

public final class WithdrawRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final String $account;
    public final String $account_name;
    public final String $bank_name;
    public final String $point;
    public final CashActivity this$0;

    public WithdrawRequestAction(CashActivity withdrawHost, String str, String str2, String str3, String str4) {
        super(0);
        this.this$0 = withdrawHost;
        this.$point = str;
        this.$account = str2;
        this.$account_name = str3;
        this.$bank_name = str4;
    }

    @Override
    public Unit invoke() {
        WithDrawViewModel viewModel = this.this$0.getViewModel();
        String point = this.$point;
        String account = this.$account;
        String accountName = this.$account_name;
        String bankName = this.$bank_name;
        // Each value must be non-null, and a null one throws before the loading state is posted or
        // any request is sent.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(point, "point");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(accountName, "account_name");
        Intrinsics.checkNotNullParameter(bankName, "bank_name");
        app.helper.DialogUtils.postLoadingState(true, "正在操作……", false, 4, viewModel.getProgressState());
        RequestHelper requestHelper = ApiClient.companion;
        // All four values are sent as the raw strings that were given to the constructor, under
        // these form keys.
        HashMap hashMap = new HashMap<>();
        hashMap.put("point", point);
        hashMap.put("account", account);
        hashMap.put("account_name", accountName);
        hashMap.put("bank_name", bankName);
        viewModel.job = RequestHelper.doPostDefaults(requestHelper, "user/withdraw", String.class, hashMap, new WithdrawSuccessHandler(viewModel, point), new WithdrawErrorHandler(viewModel), false, false, null, false, 480);
        return Unit.INSTANCE;
    }
}
