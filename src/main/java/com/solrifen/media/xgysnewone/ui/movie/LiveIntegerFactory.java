/*
 * A zero-argument function that creates an empty MutableLiveData<Integer> each time it is called,
 * for use inside a Lazy delegate.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LiveIntegerFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final LiveIntegerFactory INSTANCE = new LiveIntegerFactory();

    public LiveIntegerFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Integer> invoke() {
        // Starts with no value, so getValue() returns null until something is set.
        return new MutableLiveData<Integer>();
    }
}
