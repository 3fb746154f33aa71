/*
 * Supplies the starting filter map for WorksListFragment's lazy params. "status" and "canvas" both
 * start empty, which matches the activity's initial all-status and all-canvas tabs, and each
 * invoke builds a fresh HashMap.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class DefaultFilterParams extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final DefaultFilterParams INSTANCE = new DefaultFilterParams();

    @Override
    public HashMap<String, String> invoke() {
        HashMap defaultParams=new HashMap();
        defaultParams.put("status", "");
        defaultParams.put("canvas", "");
        return defaultParams;
    }

    public DefaultFilterParams() {
        super(0);
    }
}
