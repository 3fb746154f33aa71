/*
 * Runs after a withdrawal is accepted. It clears loading, shows a confirmation toast, requests
 * fresh user info and subtracts the withdrawn points from the locally held balance.
 */
package app.withdraw.cash;

import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.withdraw.WithDrawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.mine.task.SaveUserInfoAction;
import app.net.ApiClient;
import app.net.ApiClient.RequestHelper;

public final class WithdrawSuccessHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final String $point;
    public final WithDrawViewModel this$0;

    public WithdrawSuccessHandler(WithDrawViewModel withDrawViewModel, String str) {
        super(1);
        this.this$0 = withDrawViewModel;
        this.$point = str;
    }

    @Override
    public Unit invoke(String str) {
        String valueOf;
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.this$0.getProgressState());
        app.util.AppUtils.showToast("提现申请已提交");
        RequestHelper requestHelper = ApiClient.companion;
        // The job for the user info request is not kept, and the balance below is updated without
        // waiting on it.
        RequestHelper.doPostDefaults(requestHelper, "user/info", UserInfoBean.class, null, SaveUserInfoAction.INSTANCE, null, false, false, null, false, 500);
        try {
            String value = this.this$0.getBalance().getValue();
            // A null balance counts as 0, so a balance of "100" with a point value of "30" gives
            // "70".
            valueOf = String.valueOf((value != null ? Integer.parseInt(value) : 0) - Integer.parseInt(this.$point));
        } catch (Exception unused) {
            // If the balance is not an integer, such as "12.5", the result is the negative of
            // point, here "-30".
            valueOf = String.valueOf(0 - Integer.parseInt(this.$point));
        }
        this.this$0.getBalance().setValue(valueOf);
        return Unit.INSTANCE;
    }
}
