/*
 * A zero-argument factory for an empty MutableLiveData of ActorBean. AnchorInfoModel wraps it in a
 * Lazy, so the LiveData is created on first access and the same one is returned after that.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.ActorBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActorLiveDataFactory extends Lambda<MutableLiveData<ActorBean>> implements Function0<MutableLiveData<ActorBean>> {
    public static final ActorLiveDataFactory INSTANCE = new ActorLiveDataFactory();

    public ActorLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<ActorBean> invoke() {
        return new MutableLiveData<>();
    }
}
