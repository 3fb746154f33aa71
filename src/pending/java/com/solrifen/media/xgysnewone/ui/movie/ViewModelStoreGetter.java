package com.solrifen.media.xgysnewone.ui.movie;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import d0.t.b.a;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Supplies the activity's ViewModelStore so the view model survives configuration changes.
 */
public final class ViewModelStoreGetter extends j implements a<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override // d0.t.b.a
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        i.b(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
