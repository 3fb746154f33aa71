/*
 * Failure handler for MessageDetailFragment requests: it only closes the loading indicator, so the
 * exception is dropped and the user sees nothing.
 */
package app.chat;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorAction extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final MessageDetailFragment fragment;

    public ErrorAction(MessageDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Exception it) {
        // A null exception throws a NullPointerException here, before the loading indicator is
        // hidden.
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.hideLoading();
        return Unit.INSTANCE;
    }
}
