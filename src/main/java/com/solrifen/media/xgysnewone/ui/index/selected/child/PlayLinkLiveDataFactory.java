/*
 * Lazy initializer that PlayListFragment.linkLiveData$delegate is built from. Each invoke returns
 * a new, empty MutableLiveData that later holds the current play link.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayLinkLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final PlayLinkLiveDataFactory INSTANCE = new PlayLinkLiveDataFactory();

    @Override
    public MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }

    public PlayLinkLiveDataFactory() {
        super(0);
    }
}
