/*
 * Shared no-argument function that builds a fresh ExchangeListFragment on each invoke;
 * ExchangeActivity passes INSTANCE to AppUtils.lazy for its fragment delegate.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the exchange history list for the activity's lazy fragment
public final class ExchangeFragmentFactory extends Lambda<ExchangeListFragment> implements Function0<ExchangeListFragment> {
    public static final ExchangeFragmentFactory INSTANCE = new ExchangeFragmentFactory();

    public ExchangeFragmentFactory() {
        super(0);
    }

    @Override
    public final ExchangeListFragment invoke() {
        return new ExchangeListFragment();
    }
}
