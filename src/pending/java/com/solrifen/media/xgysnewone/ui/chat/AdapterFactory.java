package com.solrifen.media.xgysnewone.ui.chat;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Zero-argument factory that supplies the FAQ adapter, giving it the item layout id.
 */
public final class AdapterFactory extends j implements a<ProblemActivity$adapter$2$1> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public ProblemActivity$adapter$2$1 invoke() {
        return new ProblemActivity$adapter$2$1(2131427587);
    }
}
