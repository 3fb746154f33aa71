/*
 * Handles the three entries of a MenuDialog. Each kind passes a fixed label (rest, recharge or
 * exit) to the dialog's onSubmit function and then dismisses the dialog, allowing state loss.
 * Other kinds throw a NullPointerException.
 */
package unnamed;

import android.widget.FrameLayout;

import com.solrifen.media.xgysnewone.ui.dialog.MenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class MenuItemClick extends Lambda<Unit> implements Function1<FrameLayout, Unit> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final Unit invoke(FrameLayout frameLayout) {
        // onSubmit runs before dismissal is requested, so its handler acts while the dialog is
        // still open.
        switch (this.kind) {
            case 0:
                ((MenuDialog) this.dialog).onSubmit.invoke("rest");
                ((MenuDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                ((MenuDialog) this.dialog).onSubmit.invoke("recharge");
                ((MenuDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 2:
                ((MenuDialog) this.dialog).onSubmit.invoke("exit");
                ((MenuDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * The dialog is kept as an Object and cast on each click, so a value that is not a MenuDialog
     * fails only when an entry is clicked.
     */
    public MenuItemClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
