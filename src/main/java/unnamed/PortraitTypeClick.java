/*
 * Answers the buttons of a PortraitTypeDialog. Kind 0 reports true and kind 1 reports false to the
 * dialog's clickListener before dismissing. Kind 2 only dismisses. Every dismissal allows state
 * loss, and other kinds throw a NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.PortraitTypeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class PortraitTypeClick extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final Unit invoke(TextView textView) {
        switch (this.kind) {
            case 0:
                ((PortraitTypeDialog) this.dialog).clickListener.invoke(Boolean.TRUE);
                ((PortraitTypeDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                ((PortraitTypeDialog) this.dialog).clickListener.invoke(Boolean.FALSE);
                ((PortraitTypeDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            // Closes the dialog without calling the listener, so the caller hears neither true nor
            // false.
            case 2:
                ((PortraitTypeDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PortraitTypeClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
