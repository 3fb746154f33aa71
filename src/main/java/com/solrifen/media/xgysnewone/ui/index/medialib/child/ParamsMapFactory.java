/*
 * Stateless singleton supplier for FansFragment's lazy request-parameter map; each invoke returns
 * a new empty HashMap, and the Lazy calls it once per fragment.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParamsMapFactory extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final ParamsMapFactory INSTANCE = new ParamsMapFactory();

    public ParamsMapFactory() {
        super(0);
    }

    @Override
    public HashMap<String, String> invoke() {
        return new HashMap<>();
    }
}
