/*
 * Creates the WorksListFragment that WorksManagerActivity's lazy delegate holds. Each invoke
 * builds a new fragment, so the delegate is what keeps a single instance.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFragmentFactory extends Lambda<WorksListFragment> implements Function0<WorksListFragment> {
    public static final ListFragmentFactory INSTANCE = new ListFragmentFactory();

    @Override
    public WorksListFragment invoke() {
        return new WorksListFragment();
    }

    public ListFragmentFactory() {
        super(0);
    }
}
