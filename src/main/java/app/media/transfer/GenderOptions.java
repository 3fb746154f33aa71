/*
 * Holds the gender option map, which GenderOptionsFactory builds when the Lazy is first read.
 */
package app.media.transfer;

import app.util.AppUtils;

import kotlin.Lazy;

public final class GenderOptions {
    public static final GenderOptions Companion = null;
    public static final Lazy options = AppUtils.lazy(GenderOptionsFactory.INSTANCE);
}
