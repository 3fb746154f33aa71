/*
 * Answers the two buttons of a PostVipDialog. Kind 0 reports true to the dialog's clickListener,
 * opens the VIP screen and then dismisses. Kind 1 reports false and dismisses. Dismissal allows
 * state loss, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.solrifen.media.xgysnewone.ui.dialog.PostVipDialog;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class PostVipClick extends Lambda<Unit> implements Function1<GradientRoundCornerButton, Unit> {
    public final int kind;
    public final Object dialog;

    @Override // d0.t.b.l
    public final Unit invoke(GradientRoundCornerButton gradientRoundCornerButton) {
        int i = this.kind;
        if (i == 0) {
            // A null button throws here, before the listener is told anything.
            Intrinsics.checkNotNullParameter(gradientRoundCornerButton, "it");
            ((PostVipDialog) this.dialog).clickListener.invoke(Boolean.TRUE);
            PostVipDialog postVipDialog = (PostVipDialog) this.dialog;
            // The context is read before the dismissal, while the dialog is still attached;
            // requireContext throws once it is not.
            Context requireContext = postVipDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            VipActivity.launch(requireContext);
            ((PostVipDialog) this.dialog).dismissAllowingStateLoss();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(gradientRoundCornerButton, "it");
            ((PostVipDialog) this.dialog).clickListener.invoke(Boolean.FALSE);
            ((PostVipDialog) this.dialog).dismissAllowingStateLoss();
            return Unit.INSTANCE;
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
