/*
 * Shared, stateless supplier for IncomeLogActivity's lazy delegate; each invoke returns a new
 * IncomeLogsFragment.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncomeLogsFactory extends Lambda<IncomeLogsFragment> implements Function0<IncomeLogsFragment> {
    public static final IncomeLogsFactory INSTANCE = new IncomeLogsFactory();

    public IncomeLogsFactory() {
        super(0);
    }

    @Override
    public IncomeLogsFragment invoke() {
        return new IncomeLogsFragment();
    }
}
