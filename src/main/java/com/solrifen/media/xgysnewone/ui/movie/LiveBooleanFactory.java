/*
 * Zero-argument functions that each create an empty MutableLiveData<Boolean>, passed to Lazy
 * delegates so that a holder is built only when first read. The five shared instances differ only
 * in type, and every valid type gives the same kind of holder with no starting value.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LiveBooleanFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public final static LiveBooleanFactory lazy1 = new LiveBooleanFactory(0);
    public final static LiveBooleanFactory lazy2 = new LiveBooleanFactory(1);
    public final static LiveBooleanFactory lazy3 = new LiveBooleanFactory(2);
    public final static LiveBooleanFactory lazy4 = new LiveBooleanFactory(3);
    public final static LiveBooleanFactory lazy5 = new LiveBooleanFactory(4);
    /**
     * Picks the switch branch in invoke(); it is set once, in the constructor.
     */
    public final int type;

    public LiveBooleanFactory(int i) {
        super(0);
        this.type = i;
    }


    @Override
    public final MutableLiveData<Boolean> invoke() {
        switch (this.type) {
            case 0:
                return new MutableLiveData<Boolean>();
            case 1:
                return new MutableLiveData<Boolean>();
            case 2:
                return new MutableLiveData<Boolean>();
            case 3:
                return new MutableLiveData<Boolean>();
            case 4:
                return new MutableLiveData<Boolean>();
            default:
                // Any type outside 0 to 4 throws a NullPointerException here, so a new instance
                // must use a value in that range.
                throw null;
        }
    }
}
