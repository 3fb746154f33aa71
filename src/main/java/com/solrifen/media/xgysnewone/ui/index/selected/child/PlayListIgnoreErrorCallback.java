/*
 * Error callback for the add-history request. invoke discards the exception and returns Unit, so a
 * failed report has no visible effect.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayListIgnoreErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final PlayListIgnoreErrorCallback INSTANCE = new PlayListIgnoreErrorCallback();

    @Override
    public Unit invoke(Exception exc) {
        return Unit.INSTANCE;
    }

    public PlayListIgnoreErrorCallback() {
        super(1);
    }
}
