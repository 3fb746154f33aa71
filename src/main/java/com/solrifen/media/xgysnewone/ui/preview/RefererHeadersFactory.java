/*
 * A factory for a header map with one entry: "referer", set to the CDN header from the app's
 * system info. The system info value is read each time invoke runs, and a new map is returned on
 * every call.
 */
package com.solrifen.media.xgysnewone.ui.preview;

import android.util.ArrayMap;

import com.solrifen.media.xgysnewone.MyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefererHeadersFactory extends Lambda<ArrayMap<String, String>> implements Function0<ArrayMap<String, String>> {
    public static final RefererHeadersFactory INSTANCE = new RefererHeadersFactory();

    public RefererHeadersFactory() {
        super(0);
    }

    @Override
    public ArrayMap<String, String> invoke() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // If cdn_header is null, the map holds a null value under "referer".
        arrayMap.put("referer", MyApp.getSystemInfo().cdn_header);
        return arrayMap;
    }
}
