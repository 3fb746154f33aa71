package com.solrifen.media.xgysnewone.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashActivity$$special$$inlined$viewModels$2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public SplashActivity$$special$$inlined$viewModels$2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
