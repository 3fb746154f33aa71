package unnamed;

import android.content.Context;

import com.solrifen.media.xgysnewone.ui.dialog.PostVipDialog;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class PostVipClick extends j implements l<GradientRoundCornerButton, n> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final n invoke(GradientRoundCornerButton gradientRoundCornerButton) {
        int i = this.kind;
        if (i == 0) {
            d0.t.c.i.e(gradientRoundCornerButton, "it");
            ((PostVipDialog) this.dialog).clickListener.invoke(Boolean.TRUE);
            PostVipDialog postVipDialog = (PostVipDialog) this.dialog;
            Context requireContext = postVipDialog.requireContext();
            d0.t.c.i.d(requireContext, "requireContext()");
            VipActivity.launch(requireContext);
            ((PostVipDialog) this.dialog).dismissAllowingStateLoss();
            return n.a;
        } else if (i == 1) {
            d0.t.c.i.e(gradientRoundCornerButton, "it");
            ((PostVipDialog) this.dialog).clickListener.invoke(Boolean.FALSE);
            ((PostVipDialog) this.dialog).dismissAllowingStateLoss();
            return n.a;
        } else {
            throw null;
        }
    }

    public PostVipClick(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }
}
