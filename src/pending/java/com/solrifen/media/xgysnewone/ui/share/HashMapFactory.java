package com.solrifen.media.xgysnewone.ui.share;

import d0.t.b.a;
import d0.t.c.j;

import java.util.HashMap;

/**
 * Supplies a fresh empty HashMap each time it is invoked; used as the lazy initializer for request
 * parameters.
 */
public final class HashMapFactory extends j implements a<HashMap<String, String>> {
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, String> invoke() {
        return new HashMap<>();
    }
}
