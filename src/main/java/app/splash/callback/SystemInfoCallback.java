/*
 * Handles the system-info response during splash. It always clears the loading state first. A
 * non-null SystemInfoBean has its fields copied into AppConfig statics and MyApp and is published
 * through the view model's systemInfo live data. After that, "user/info" is requested with
 * SaveUserInfoAction as the handler.
 */
package app.splash.callback;

import androidx.lifecycle.MutableLiveData;

import app.common.AppConfig;
import app.helper.DialogUtils;
import app.mine.task.SaveUserInfoAction;
import app.net.ApiClient;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.splash.SplashViewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class SystemInfoCallback extends Lambda<Unit> implements Function1<SystemInfoBean, Unit> {
    public final SplashViewMode $viewModel;

    public SystemInfoCallback(SplashViewMode splashViewMode) {
        super(1);
        this.$viewModel = splashViewMode;
    }

    @Override
    public Unit invoke(SystemInfoBean obj) {
        SystemInfoBean systemInfoBean = (SystemInfoBean) obj;
        // Loading is turned off before anything else, so the loading state is cleared even for a
        // null response or when a null check below throws.
        DialogUtils.postLoadingState(false, null, false, 6, this.$viewModel.getLoading());
        if (systemInfoBean != null) {
            AppConfig appConfig = AppConfig.instance;
            String str = systemInfoBean.cdn_header;
            // Each checkNotNull call throws NullPointerException if the server omitted that field.
            // This stops the callback before the later AppConfig, MyApp and live-data updates and
            // before user/info is requested.
            Intrinsics.checkNotNullExpressionValue(str, "it.cdn_header");
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            AppConfig.cdnHeader = str;
            String str2 = systemInfoBean.service_email;
            Intrinsics.checkNotNullExpressionValue(str2, "it.service_email");
            Intrinsics.checkNotNullParameter(str2, "<set-?>");
            String str3 = systemInfoBean.service_link;
            Intrinsics.checkNotNullExpressionValue(str3, "it.service_link");
            Intrinsics.checkNotNullParameter(str3, "<set-?>");
            MyApp.setSystemInfo(systemInfoBean);
            String str4 = systemInfoBean.account_tips;
            Intrinsics.checkNotNullExpressionValue(str4, "it.account_tips");
            Intrinsics.checkNotNullParameter(str4, "<set-?>");
            AppConfig.promptText = str4;
            // A missing token leaves the token already held by MyApp untouched rather than
            // clearing it.
            TokenBean tokenBean = systemInfoBean.token;
            if (tokenBean != null) {
                MyApp.setToken(tokenBean);
            }
            ((MutableLiveData) this.$viewModel.systemInfo.getValue()).setValue(systemInfoBean);
        }
        // This runs even when systemInfoBean is null, so user info is requested whatever the
        // system-info result.
        ApiClient.Companion.get$default(ApiClient.Companion, "user/info", UserInfoBean.class, null, SaveUserInfoAction.INSTANCE, null, false, false, null, false, 500);
        return Unit.INSTANCE;
    }
}
