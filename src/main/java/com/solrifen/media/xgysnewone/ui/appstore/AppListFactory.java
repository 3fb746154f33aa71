/*
 * A zero-argument function. Its shared INSTANCE builds a new AppListFragment each time it is
 * invoked, and AppStoreActivity passes it to a lazy holder.
 */
package com.solrifen.media.xgysnewone.ui.appstore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class AppListFactory extends Lambda<AppListFragment> implements Function0<AppListFragment> {
    public static final AppListFactory INSTANCE = new AppListFactory();

    public AppListFactory() {
        super(0);
    }

    @Override
    public AppListFragment invoke() {
        return new AppListFragment();
    }
}
