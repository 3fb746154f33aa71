/*
 * Supplies the activity's ViewModelStore on demand to a ViewModelLazy, so the view model is kept
 * in and reused from that activity's store.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override // d0.t.b.a
    public ViewModelStore invoke() {
        // Fetched at each invoke rather than at construction, because an activity cannot hand out
        // its store before it is attached to the application.
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
