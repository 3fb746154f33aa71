/*
 * Clears history by running the dialog's onClear callback, then closes the dialog.
 */
package app.dialog.callbacks;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.HistoryBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HistoryDialogClearAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final HistoryBottomDialog dialog;

    public HistoryDialogClearAction(HistoryBottomDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(TextView textView) {
        HistoryBottomDialog historyDialog = this.dialog;
        // onClear runs before the dismiss, so the callback executes while the dialog is still
        // attached and showing.
        historyDialog.onClear.invoke();
        historyDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
