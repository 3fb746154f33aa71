/*
 * Returns the fragment given at construction. HomeSubscriptionFragment wraps it in a
 * ViewModelStoreProvider, so its view model is looked up in that fragment's own store.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    @NotNull
    public final Fragment fragment;

    public FragmentProvider(@NotNull Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
