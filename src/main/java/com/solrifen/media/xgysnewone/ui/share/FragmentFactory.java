/*
 * Supplies a new InviteLogsFragment on each call as a zero-argument Kotlin function; ShareActivity
 * hands the shared INSTANCE to a lazy holder.
 */
package com.solrifen.media.xgysnewone.ui.share;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class FragmentFactory extends Lambda<InviteLogsFragment> implements Function0<InviteLogsFragment> {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        super(0);
    }

    @Override
    public final InviteLogsFragment invoke() {
        return new InviteLogsFragment();
    }
}
