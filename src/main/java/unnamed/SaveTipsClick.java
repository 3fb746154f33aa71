/*
 * Answers the two buttons of a SaveTipsDialog. Kind 0 reports true and kind 1 reports false to the
 * dialog's clickListener, and each then dismisses the dialog, allowing state loss. Other kinds
 * throw a NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.SaveTipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class SaveTipsClick extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final Unit invoke(TextView textView) {
        // The listener runs before dismissal is requested, so its handler acts while the dialog is
        // still open.
        switch (this.kind) {
            case 0:
                ((SaveTipsDialog) this.dialog).clickListener.invoke(Boolean.TRUE);
                ((SaveTipsDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                ((SaveTipsDialog) this.dialog).clickListener.invoke(Boolean.FALSE);
                ((SaveTipsDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public SaveTipsClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
