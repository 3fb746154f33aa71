/*
 * Closes the history bottom dialog when its button is tapped. State loss is allowed, so the call
 * does not fail after the host's state has been saved, and the Button argument is not used.
 */
package app.dialog.callbacks;

import android.widget.Button;

import com.solrifen.media.xgysnewone.ui.dialog.HistoryBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HistoryDialogButtonDismissAction extends Lambda<Unit> implements Function1<Button, Unit> {
    public final HistoryBottomDialog dialog;

    public HistoryDialogButtonDismissAction(HistoryBottomDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(Button button) {
        HistoryBottomDialog historyDialog = this.dialog;
        historyDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
