/*
 * Returns the app-wide system info from MyApp on each call; CashActivity wraps the shared INSTANCE
 * in a delegate made by AppUtils.lazy.
 */
package com.solrifen.media.xgysnewone.ui.withdraw;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SysInfoProvider extends Lambda<SystemInfoBean> implements Function0<SystemInfoBean> {
    public static final SysInfoProvider INSTANCE = new SysInfoProvider();

    public SysInfoProvider() {
        super(0);
    }

    @Override
    public final SystemInfoBean invoke() {
        return MyApp.getSystemInfo();
    }
}
