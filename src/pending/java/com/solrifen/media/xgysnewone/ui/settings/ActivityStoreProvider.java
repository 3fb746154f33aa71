package com.solrifen.media.xgysnewone.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Supplies the activity's ViewModelStore, which scopes the view model to the activity.
 */
public final class ActivityStoreProvider extends j implements a<ViewModelStore> {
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
