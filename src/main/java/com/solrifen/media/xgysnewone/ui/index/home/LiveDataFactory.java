/*
 * Supplies a new MutableLiveData<HomeTabBean> with no value each time it is invoked. TopViewModel
 * passes INSTANCE to AppUtils.lazy, so its tab data holder stays empty until a load succeeds.
 */
package com.solrifen.media.xgysnewone.ui.index.home;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.HomeTabBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda<MutableLiveData<HomeTabBean>> implements Function0<MutableLiveData<HomeTabBean>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<HomeTabBean> invoke() {
        return new MutableLiveData<>();
    }
}
