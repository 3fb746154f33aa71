package unnamed;

import android.widget.FrameLayout;

import com.solrifen.media.xgysnewone.ui.dialog.MenuDialog;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class MenuItemClick extends j implements l<FrameLayout, n> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final n invoke(FrameLayout frameLayout) {
        switch (this.kind) {
            case 0:
                ((MenuDialog) this.dialog).onSubmit.invoke("rest");
                ((MenuDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
            case 1:
                ((MenuDialog) this.dialog).onSubmit.invoke("recharge");
                ((MenuDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
            case 2:
                ((MenuDialog) this.dialog).onSubmit.invoke("exit");
                ((MenuDialog) this.dialog).dismissAllowingStateLoss();
                return n.a;
            default:
                throw null;
        }
    }

    public MenuItemClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
