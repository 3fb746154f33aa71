package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Lazy factory for an empty Boolean LiveData; each call returns a new instance.
 */
public final class BooleanLiveDataProvider extends j implements a<MutableLiveData<Boolean>> {
    public static final BooleanLiveDataProvider INSTANCE = new BooleanLiveDataProvider();

    public BooleanLiveDataProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
