/*
 * Builds the adapter for AvatarActivity: a new PortraitAdapter on the item_portrait layout, whose
 * item clicks go to an AvatarPortraitClickListener built around that same adapter. The shared
 * INSTANCE is the lazy initializer, so each activity creates one adapter.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import com.solrifen.media.xgysnewone.R;

import app.ui.lock.AvatarPortraitClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class PortraitAdapterProvider extends Lambda<PortraitAdapter> implements Function0<PortraitAdapter> {
    public static final PortraitAdapterProvider INSTANCE = new PortraitAdapterProvider();

    public PortraitAdapterProvider() {
        super(0);
    }

    @Override
    public final PortraitAdapter invoke() {
        PortraitAdapter portraitAdapter = new PortraitAdapter(R.layout.item_portrait);
        portraitAdapter.setOnItemClickListener(new AvatarPortraitClickListener(portraitAdapter));
        return portraitAdapter;
    }
}
