/*
 * Supplies a new, empty MutableLiveData<Boolean> each time it is invoked; the single shared
 * INSTANCE is handed to a lazy initializer, so the holder is built only on first use.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class BooleanLiveDataProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final BooleanLiveDataProvider INSTANCE = new BooleanLiveDataProvider();

    public BooleanLiveDataProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
