/*
 * Supplies the ViewModel factory for ModifyDescActivity's lazy MineViewModel: each invoke returns
 * the default ViewModelProvider.Factory of the activity given to the constructor, read only when
 * the view model is first requested. It pairs with ModifyDescStoreProvider, which supplies the
 * store.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ModifyDescFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public ModifyDescFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
