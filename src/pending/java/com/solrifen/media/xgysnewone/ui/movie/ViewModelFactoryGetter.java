package com.solrifen.media.xgysnewone.ui.movie;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import d0.t.b.a;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Supplies the activity's default ViewModel factory to the lazy view model; read on first access,
 * not at construction.
 */
public final class ViewModelFactoryGetter extends j implements a<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public ViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override // d0.t.b.a
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        i.b(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
