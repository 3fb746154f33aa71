package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import d0.t.b.a;
import d0.t.c.j;

public final class LiveIntegerFactory extends j implements a<MutableLiveData<Integer>> {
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
