/*
 * Builds the header map given to the video player: a new ArrayMap with a single "referer" entry
 * taken from the system configuration's cdn_header.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import android.util.ArrayMap;

import com.solrifen.media.xgysnewone.MyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class RefererHeadersFactory extends Lambda<ArrayMap<String, String>> implements Function0<ArrayMap<String, String>> {
    public static final RefererHeadersFactory INSTANCE = new RefererHeadersFactory();

    public RefererHeadersFactory() {
        super(0);
    }

    @Override // d0.t.b.a
    public ArrayMap<String, String> invoke() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The value is read when invoke runs, so a lazy holder keeps the cdn_header seen at first
        // use.
        arrayMap.put("referer", MyApp.getSystemBean().cdn_header);
        return arrayMap;
    }
}
