/*
 * Supplies a fresh MutableLiveData<Boolean> holding TRUE each time it is invoked. BloggerViewModel
 * builds its loading flag from INSTANCE, so the flag reads TRUE before any request finishes.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

    public BooleanLiveDataFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>(Boolean.TRUE);
    }
}
