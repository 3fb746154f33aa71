/*
 * A factory for an empty MutableLiveData of CateInfoBean. CateInfoModel wraps it in a Lazy, so one
 * instance is created on first access.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.CateInfoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CateInfoLiveDataFactory extends Lambda<MutableLiveData<CateInfoBean>> implements Function0<MutableLiveData<CateInfoBean>> {
    public static final CateInfoLiveDataFactory INSTANCE = new CateInfoLiveDataFactory();

    public CateInfoLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<CateInfoBean> invoke() {
        return new MutableLiveData<>();
    }
}
