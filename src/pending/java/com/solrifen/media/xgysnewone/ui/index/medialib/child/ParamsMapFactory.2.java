package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.HashMap;

public final class ParamsMapFactory extends Lambda implements Function0<HashMap<String, String>> {
    public static final ParamsMapFactory INSTANCE = new ParamsMapFactory();

    public ParamsMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, String> invoke() {
        return new HashMap<>();
    }
}
