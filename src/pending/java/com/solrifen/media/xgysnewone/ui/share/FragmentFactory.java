package com.solrifen.media.xgysnewone.ui.share;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Lazy initializer that creates the invite log fragment once per owning activity.
 */
public final class FragmentFactory extends j implements a<InviteLogsFragment> {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        super(0);
    }

    @Override
    public final InviteLogsFragment invoke() {
        return new InviteLogsFragment();
    }
}
