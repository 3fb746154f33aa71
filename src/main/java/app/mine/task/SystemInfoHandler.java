/*
 * Success callback for system info: postLoadingState is called with false on getLoading() in every
 * case, and then a non-null SystemInfoBean is published twice, to MyApp and to the view model's
 * systemInfo LiveData.
 */
package app.mine.task;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type System info handler.
 */
public final class SystemInfoHandler extends Lambda<Unit> implements Function1<SystemInfoBean, Unit> {

    public final MineViewModel viewModel;

    public SystemInfoHandler(MineViewModel mineViewModel) {
        super(1);
        this.viewModel = mineViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SystemInfoBean systemInfoBean) {
        SystemInfoBean systemInfoBean2 = systemInfoBean;
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        // With a null bean, both the stored info and the LiveData keep their previous values.
        // Otherwise MyApp is updated first, so observers reading MyApp.getSystemInfo already see
        // the new bean. setValue requires the main thread.
        if (systemInfoBean2 != null) {
            MyApp.setSystemInfo(systemInfoBean2);
            ((MutableLiveData) this.viewModel.systemInfo.getValue()).setValue(systemInfoBean2);
        }
        return Unit.INSTANCE;
    }
}
