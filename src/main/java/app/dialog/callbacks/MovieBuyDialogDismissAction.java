/*
 * Closes the movie purchase dialog when its ImageView is tapped, ignoring the view. State loss is
 * allowed, so the dismiss can run after the host has saved its state.
 */
package app.dialog.callbacks;

import android.widget.ImageView;

import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieBuyDialogDismissAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final MovieBuyDialog dialog;

    public MovieBuyDialogDismissAction(MovieBuyDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
