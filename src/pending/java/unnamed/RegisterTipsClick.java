package unnamed;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.RegisterTipsDialog;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class RegisterTipsClick extends j implements l<TextView, n> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final n invoke(TextView textView) {
        switch (this.kind) {
            case 0:
                ((RegisterTipsDialog) this.dialog).clickListener.invoke(Boolean.TRUE);
                ((RegisterTipsDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
            case 1:
                ((RegisterTipsDialog) this.dialog).clickListener.invoke(Boolean.FALSE);
                ((RegisterTipsDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
            default:
                throw null;
        }
    }

    public RegisterTipsClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
