/*
 * Supplies the ViewModelStore for a ViewModelLazy by returning, on each invoke, the store of the
 * activity it was built with; together with ActivityFactoryProvider, it lets AvatarActivity get
 * its MineViewModel from the activity's own scope.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ActivityStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        return viewModelStore;
    }
}
