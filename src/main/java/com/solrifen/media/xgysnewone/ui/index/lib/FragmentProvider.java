/*
 * Wraps a fragment as a no-argument function that returns it, so the fragment can act as the owner
 * producer that ViewModelStoreProvider needs.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
