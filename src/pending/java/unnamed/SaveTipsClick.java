package unnamed;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.SaveTipsDialog;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class SaveTipsClick extends j implements l<TextView, n> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final n invoke(TextView textView) {
        switch (this.kind) {
            case 0:
                ((SaveTipsDialog) this.dialog).clickListener.invoke(Boolean.TRUE);
                ((SaveTipsDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
            case 1:
                ((SaveTipsDialog) this.dialog).clickListener.invoke(Boolean.FALSE);
                ((SaveTipsDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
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
