/*
 * Zero-argument function whose single INSTANCE returns a new RechargeFragment on each invoke;
 * RechargeActivity uses it as its Lazy initializer.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RechargeFragmentFactory extends Lambda<RechargeFragment> implements Function0<RechargeFragment> {
    public static final RechargeFragmentFactory INSTANCE = new RechargeFragmentFactory();

    public RechargeFragmentFactory() {
        super(0);
    }

    @Override
    public RechargeFragment invoke() {
        return new RechargeFragment();
    }
}
