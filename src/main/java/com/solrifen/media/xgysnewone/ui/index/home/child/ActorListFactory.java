/*
 * Supplies a new MutableLiveData holding no actor list each time it is invoked. BloggerViewModel
 * passes INSTANCE to AppUtils.lazy to build the holder it fills after a successful
 * favourite-anchor request.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.ActorBean;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActorListFactory extends Lambda<MutableLiveData<List<? extends ActorBean>>> implements Function0<MutableLiveData<List<? extends ActorBean>>> {
    public static final ActorListFactory INSTANCE = new ActorListFactory();

    public ActorListFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<List<? extends ActorBean>> invoke() {
        return new MutableLiveData<>();
    }
}
