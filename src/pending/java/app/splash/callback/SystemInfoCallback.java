package app.splash.callback;

import androidx.lifecycle.MutableLiveData;

import app.AccountTips;
import app.common.AppConfig;
import app.helper.DialogUtils;
import app.mine.task.SaveUserInfoAction;
import app.net.ApiClient;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.splash.SplashViewMode;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Handles the system info response: always clears loading, saves the config when present, then
 * always asks for user info.
 */
public final class SystemInfoCallback extends j implements l<SystemInfoBean, n> {
    public final SplashViewMode $viewModel;

    public SystemInfoCallback(SplashViewMode splashViewMode) {
        super(1);
        this.$viewModel = splashViewMode;
    }

    @Override
    public Object invoke(Object obj) {
        SystemInfoBean systemInfoBean = (SystemInfoBean) obj;
        // Runs first so the loading state clears even when the response is null.
        DialogUtils.postLoadingState(false, null, false, 6, this.$viewModel.getLoading());
        if (systemInfoBean != null) {
            AppConfig appConfig = AppConfig.instance;
            String str = systemInfoBean.cdn_header;
            // Each field must be non-null; a null here throws before any later field is saved.
            i.d(str, "it.cdn_header");
            i.e(str, "<set-?>");
            AppConfig.cdnHeader = str;
            String str2 = systemInfoBean.service_email;
            i.d(str2, "it.service_email");
            i.e(str2, "<set-?>");
            String str3 = systemInfoBean.service_link;
            i.d(str3, "it.service_link");
            i.e(str3, "<set-?>");
            // Email and link are only null-checked; the bean is saved as a whole.
            MyApp.setSystemInfo(systemInfoBean);
            String str4 = systemInfoBean.account_tips;
            i.d(str4, "it.account_tips");
            i.e(str4, "<set-?>");
            AccountTips.promptText = str4;
            TokenBean tokenBean = systemInfoBean.token;
            // A missing token keeps whatever token is already stored.
            if (tokenBean != null) {
                MyApp.setToken(tokenBean);
            }
            ((MutableLiveData) this.$viewModel.systemInfo.getValue()).setValue(systemInfoBean);
        }
        // Runs even for a null response, so user info is fetched whether or not system info
        // arrived.
        ApiClient.Companion.get$default(ApiClient.Companion, "user/info", UserInfoBean.class, null, SaveUserInfoAction.INSTANCE, null, false, false, null, false, 500);
        return n.a;
    }
}
