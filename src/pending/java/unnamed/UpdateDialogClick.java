package unnamed;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class UpdateDialogClick extends j implements l<TextView, n> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final n invoke(TextView textView) {
        switch (this.kind) {
            case 0:
                ((UpdateDialog) this.dialog).dismissAllowingStateLoss();
                ((UpdateDialog) this.dialog).onConfirm.invoke();
                return n.a;
            case 1:
                ((UpdateDialog) this.dialog).dismissAllowingStateLoss();
                ((UpdateDialog) this.dialog).onCancel.invoke();
                return n.a;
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
