/*
 * Confirms a cash action by closing the dialog and then running its onConfirm callback.
 */
package app.dialog.callbacks;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.SureCashDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SureCashDismissAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final SureCashDialog dialog;

    public SureCashDismissAction(SureCashDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(TextView textView) {
        SureCashDialog cashDialog = this.dialog;
        // Dismissal is requested before onConfirm, so the callback runs only after this dialog has
        // been asked to close.
        cashDialog.dismissAllowingStateLoss();
        cashDialog.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
