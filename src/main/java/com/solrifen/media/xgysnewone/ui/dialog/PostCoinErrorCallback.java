/*
 * A shared error handler for the user info request: it accepts an Exception, rejects null, and
 * otherwise discards it and returns Unit. INSTANCE lets callers pass one reused object.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostCoinErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final PostCoinErrorCallback INSTANCE = new PostCoinErrorCallback();

    public PostCoinErrorCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Exception exc) {
        // A null exception fails this parameter check instead of being silently ignored.
        Intrinsics.checkNotNullParameter(exc, "it");
        return Unit.INSTANCE;
    }
}
