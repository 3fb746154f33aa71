/*
 * Zero-argument function whose single INSTANCE returns a new BillListFragment on each invoke;
 * BillActivity uses it as its Lazy initializer.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BillFragmentFactory extends Lambda<BillListFragment> implements Function0<BillListFragment> {
    public static final BillFragmentFactory INSTANCE = new BillFragmentFactory();

    public BillFragmentFactory() {
        super(0);
    }

    @Override
    public BillListFragment invoke() {
        return new BillListFragment();
    }
}
