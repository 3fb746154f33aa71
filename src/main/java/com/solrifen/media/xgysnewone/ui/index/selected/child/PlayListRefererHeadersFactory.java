/*
 * Lazy initializer for the headers PlayListFragment passes to each player through setMapHeadData.
 * Each invoke builds a new ArrayMap with one "referer" entry that holds MyApp's current cdn_header
 * value.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import android.util.ArrayMap;

import com.solrifen.media.xgysnewone.MyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayListRefererHeadersFactory extends Lambda<ArrayMap<String, String>> implements Function0<ArrayMap<String, String>> {
    public static final PlayListRefererHeadersFactory INSTANCE = new PlayListRefererHeadersFactory();

    @Override
    public ArrayMap<String, String> invoke() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("referer", MyApp.getSystemInfo().cdn_header);
        return arrayMap;
    }

    public PlayListRefererHeadersFactory() {
        super(0);
    }
}
