package com.solrifen.media.xgysnewone.ui.appstore;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Zero-argument factory used as the lazy initializer for the app list fragment; its super(0)
 * matches invoke taking no arguments.
 */
public final class AppListFactory extends j implements a<AppListFragment> {
    public static final AppListFactory INSTANCE = new AppListFactory();

    public AppListFactory() {
        super(0);
    }

    @Override
    public AppListFragment invoke() {
        return new AppListFragment();
    }
}
