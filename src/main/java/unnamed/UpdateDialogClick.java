/*
 * Answers the two buttons of an UpdateDialog. Kind 0 dismisses and then calls onConfirm, and kind
 * 1 dismisses and then calls onCancel, both allowing state loss. Other kinds throw a
 * NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class UpdateDialogClick extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final Unit invoke(TextView textView) {
        // Unlike the tips dialog handlers, this requests dismissal before calling the callback, so
        // onConfirm or onCancel runs after the dialog has been told to close.
        switch (this.kind) {
            case 0:
                ((UpdateDialog) this.dialog).dismissAllowingStateLoss();
                ((UpdateDialog) this.dialog).onConfirm.invoke();
                return Unit.INSTANCE;
            case 1:
                ((UpdateDialog) this.dialog).dismissAllowingStateLoss();
                ((UpdateDialog) this.dialog).onCancel.invoke();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public UpdateDialogClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
