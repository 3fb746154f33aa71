/*
 * Builds a new SubscriptionListFragment on each call, for MySubscriptionActivity's lazy field.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionListFactory extends Lambda<SubscriptionListFragment> implements Function0<SubscriptionListFragment> {
    public static final SubscriptionListFactory INSTANCE = new SubscriptionListFactory();

    public SubscriptionListFactory() {
        super(0);
    }

    @Override
    public SubscriptionListFragment invoke() {
        return new SubscriptionListFragment();
    }
}
