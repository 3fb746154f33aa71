/*
 * Gives ViewModelLazy the activity's ViewModelStore when invoke is called, so the splash view
 * model is stored in that activity's store and reused from it.
 */
package com.solrifen.media.xgysnewone.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public SplashStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
