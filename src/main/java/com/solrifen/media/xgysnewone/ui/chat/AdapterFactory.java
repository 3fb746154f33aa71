package com.solrifen.media.xgysnewone.ui.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.solrifen.media.xgysnewone.R;
/**
 * Zero-argument factory that supplies the FAQ adapter, giving it the item layout id.
 */
public final class AdapterFactory extends Lambda<ProblemActivity$adapter$2$1> implements Function0<ProblemActivity$adapter$2$1> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public ProblemActivity$adapter$2$1 invoke() {
        return new ProblemActivity$adapter$2$1(R.layout.item_problem);
    }
}
