/*
 * Supplies the level list for the settlement screen, read from the app's system info at the moment
 * invoke runs, so a lazy holder fixes it on first use.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.SettledLevelBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LevelListSupplier extends Lambda<List<SettledLevelBean>> implements Function0<List<SettledLevelBean>> {
    public static final LevelListSupplier INSTANCE = new LevelListSupplier();

    public LevelListSupplier() {
        super(0);
    }

    @Override
    public List<SettledLevelBean> invoke() {
        // The list is whatever getShowMaxPoint returns at this call, passed on unchanged.
        return MyApp.getSystemInfo().getShowMaxPoint();
    }
}
