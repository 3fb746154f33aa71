/*
 * A zero-argument function that creates a MutableLiveData<Long> for a Lazy delegate.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LiveLongFactory extends Lambda<MutableLiveData<Long>> implements Function0<MutableLiveData<Long>> {
    public static final LiveLongFactory INSTANCE = new LiveLongFactory();

    public LiveLongFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Long> invoke() {
        // Starts at 0 rather than empty, so a reader gets 0 before any value is set.
        return new MutableLiveData<Long>(Long.valueOf(0));
    }
}
