/*
 * Closes the VIP purchase dialog when its ImageView is tapped, ignoring the view itself. State
 * loss is allowed, so the dismiss still works after the host's state is saved.
 */
package app.dialog.callbacks;

import android.widget.ImageView;

import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieBuyVipDismissAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final MovieBuyVipDialog dialog;

    public MovieBuyVipDismissAction(MovieBuyVipDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
