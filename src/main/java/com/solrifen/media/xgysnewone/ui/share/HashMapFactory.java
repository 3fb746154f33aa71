/*
 * Returns a new empty HashMap on each call as a zero-argument Kotlin function; InviteLogsFragment
 * hands INSTANCE to a lazy holder so its request parameter map is built once.
 */
package com.solrifen.media.xgysnewone.ui.share;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.HashMap;

public final class HashMapFactory extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, String> invoke() {
        return new HashMap<>();
    }
}
