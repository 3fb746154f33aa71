/*
 * Lazily reads one withdrawal rate as a double from the owning CashActivity's system info: kind 0
 * gives withdraw_fee and kind 1 gives withdraw_ratio. CashActivity wraps one instance of each kind
 * in a lazy delegate.
 */
package com.solrifen.media.xgysnewone.ui.withdraw;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateProvider extends Lambda<Double> implements Function0<Double> {
    public final int kind;
    /**
     * Cast to CashActivity on each invoke, so the owner must be one.
     */
    public final Object owner;

    public RateProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Double invoke() {
        int i = this.kind;
        double d = 0.0d;
        if (i == 0) {
            // Any failure, including a null system info or a non-numeric string, leaves d at 0.0.
            try {
                String withdraw_fee = CashActivity.getSysInfo((CashActivity) this.owner).withdraw_fee;
                d = Double.parseDouble(withdraw_fee);
            } catch (Exception e) {
            }
            return Double.valueOf(d);
        } else if (i == 1) {
            try {
                String withdraw_ratio = CashActivity.getSysInfo((CashActivity) this.owner).withdraw_ratio;
                d = Double.parseDouble(withdraw_ratio);
            } catch (Exception e) {
            }
            return Double.valueOf(d);
        } else {
            // Kinds other than 0 and 1 end here and throw.
            throw null;
        }
    }
}
