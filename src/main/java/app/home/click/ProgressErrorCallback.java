/*
 * Error callback for a load: for any exception it turns off the progress display of the button it
 * holds.
 */
package app.home.click;

import com.solrifen.media.xgysnewone.view.ProgressChangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final ProgressChangeButton button;

    public ProgressErrorCallback(ProgressChangeButton progressChangeButton) {
        super(1);
        this.button = progressChangeButton;
    }

    @Override
    public Unit invoke(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        try {
            // Any exception from setProgress is swallowed, so this callback does not throw past
            // that call.
            this.button.setProgress(false);
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
