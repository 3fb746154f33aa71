/*
 * Supplies a new MutableLiveData<String> whose starting value is "0"; WithDrawViewModel hands the
 * shared INSTANCE to AppUtils.lazy, so the balance LiveData already holds "0" before a real
 * balance is written.
 */
package com.solrifen.media.xgysnewone.ui.withdraw;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BalanceLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final BalanceLiveDataFactory INSTANCE = new BalanceLiveDataFactory();

    public BalanceLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>("0");
    }
}
