package com.solrifen.media.xgysnewone.ui.movie;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Creates the description fragment for the activity's lazy delegate; one instance per activity.
 */
public final class DescFragmentFactory extends j implements a<MovieDescFragment> {
    public static final DescFragmentFactory INSTANCE = new DescFragmentFactory();

    public DescFragmentFactory() {
        super(0);
    }

    @Override // d0.t.b.a
    public MovieDescFragment invoke() {
        return new MovieDescFragment();
    }
}
