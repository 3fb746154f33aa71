/*
 * Supplies the ViewModel factory for a ViewModelLazy: each invoke returns the default
 * ViewModelProvider.Factory of the activity passed to the constructor. It is paired with
 * ActivityStoreProvider in AvatarActivity, and nothing is fetched until the lazy view model is
 * first read.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
