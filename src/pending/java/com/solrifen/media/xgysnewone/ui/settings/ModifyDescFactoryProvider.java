package com.solrifen.media.xgysnewone.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Supplies the activity's default ViewModel factory to ViewModelLazy for this screen.
 */
public final class ModifyDescFactoryProvider extends j implements a<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public ModifyDescFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Read only when the view model is first built.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
