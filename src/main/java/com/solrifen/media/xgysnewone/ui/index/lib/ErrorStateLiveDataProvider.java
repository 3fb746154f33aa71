/*
 * Supplies the error-state LiveData for the video view model's lazy field. Each invoke builds a
 * new holder that starts at TRUE, which the fragment treats as "no error" and so hides the error
 * view.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateLiveDataProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final ErrorStateLiveDataProvider instance = new ErrorStateLiveDataProvider();

    public ErrorStateLiveDataProvider() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>(Boolean.TRUE);
    }
}
