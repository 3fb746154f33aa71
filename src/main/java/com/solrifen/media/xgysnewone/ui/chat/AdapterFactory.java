/*
 * A zero-argument function. Its shared INSTANCE makes a new FaqListAdapter bound to the
 * item_problem row layout, and ProblemActivity reads it through a lazy holder.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.solrifen.media.xgysnewone.R;
public final class AdapterFactory extends Lambda<FaqListAdapter> implements Function0<FaqListAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public FaqListAdapter invoke() {
        return new FaqListAdapter(R.layout.item_problem);
    }
}
