/*
 * On tap, closes the movie purchase dialog and then runs its onPay callback.
 */
package app.dialog.callbacks;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieBuyPayAction extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final MovieBuyDialog dialog;

    public MovieBuyPayAction(MovieBuyDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(LinearLayout linearLayout) {
        MovieBuyDialog buyDialog = this.dialog;
        // Dismissal is requested before onPay runs, so onPay runs only after this dialog has been
        // asked to close.
        buyDialog.dismissAllowingStateLoss();
        buyDialog.onPay.invoke();
        return Unit.INSTANCE;
    }
}
