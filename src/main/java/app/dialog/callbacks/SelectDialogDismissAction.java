/*
 * Closes the select bottom dialog when its TextView is tapped, ignoring the view. State loss is
 * allowed, so the dismiss does not throw after the host saves its state.
 */
package app.dialog.callbacks;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.SelectBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectDialogDismissAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final SelectBottomDialog dialog;

    public SelectDialogDismissAction(SelectBottomDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(TextView textView) {
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
