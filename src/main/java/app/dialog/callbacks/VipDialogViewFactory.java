/*
 * Inflates the VIP purchase dialog's layout with the dialog's context and no parent. Each
 * invocation returns a new view, so separate calls never share one.
 */
package app.dialog.callbacks;

import android.view.LayoutInflater;
import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipDialogViewFactory extends Lambda<View> implements Function0<View> {
    public final MovieBuyVipDialog dialog;

    public VipDialogViewFactory(MovieBuyVipDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final View invoke() {
        return LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_movie_buy_vip, null);
    }
}
