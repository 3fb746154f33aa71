package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import d0.t.b.a;
import d0.t.c.j;

import java.util.HashMap;

public final class ParamsMapFactory extends j implements a<HashMap<String, String>> {
    public static final ParamsMapFactory INSTANCE = new ParamsMapFactory();

    public ParamsMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, String> invoke() {
        return new HashMap<>();
    }
}
