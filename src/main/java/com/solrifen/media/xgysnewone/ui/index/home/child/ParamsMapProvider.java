/*
 * Returns a new empty String-to-String map on each call. It seeds the request parameters that
 * SubscriptionListFragment builds lazily.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class ParamsMapProvider extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final ParamsMapProvider INSTANCE = new ParamsMapProvider();

    public ParamsMapProvider() {
        super(0);
    }

    @Override
    public HashMap<String, String> invoke() {
        return new HashMap<>();
    }
}
