/*
 * A no-argument function whose single shared INSTANCE builds a new MovieDescFragment on each
 * invoke, so the fragment is only created when first needed.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class DescFragmentFactory extends Lambda<MovieDescFragment> implements Function0<MovieDescFragment> {
    public static final DescFragmentFactory INSTANCE = new DescFragmentFactory();

    public DescFragmentFactory() {
        super(0);
    }

    @Override // d0.t.b.a
    public MovieDescFragment invoke() {
        return new MovieDescFragment();
    }
}
