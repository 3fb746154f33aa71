/*
 * Gives ViewModelLazy the activity's default ViewModelProvider.Factory, read only when invoke is
 * called, so the splash view model is built after the activity exists.
 */
package com.solrifen.media.xgysnewone.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public SplashFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
