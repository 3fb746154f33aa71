/*
 * Zero-argument functions that create MutableLiveData<String> holders for Lazy delegates. Each of
 * the four shared instances uses its type to choose whether the holder starts empty or with a
 * value.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LiveStringFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final LiveStringFactory subtitle = new LiveStringFactory(0);
    public static final LiveStringFactory playLink = new LiveStringFactory(1);
    public static final LiveStringFactory tag = new LiveStringFactory(2);
    public static final LiveStringFactory loveCount = new LiveStringFactory(3);



    public final int type;


    public LiveStringFactory(int i) {
        super(0);
        this.type = i;
    }


    @Override
    public final MutableLiveData<String> invoke() {
        switch (this.type) {
            case 0:
                // Type 0 starts with an empty string, so readers get "" instead of null; types 1
                // to 3 start with no value.
                return new MutableLiveData<String>("");
            case 1:
                return new MutableLiveData<String>();
            case 2:
                return new MutableLiveData<String>();
            case 3:
                return new MutableLiveData<String>();
            default:
                // Any type other than 0 to 3 throws a NullPointerException.
                throw null;
        }
    }

}
