/*
 * Reverts the optimistic toggle made by LoveClickListener when the like request fails, by flipping
 * the heart view's selection back. The item's flag and count are left alone because only the
 * success path changes them.
 */
package app.playlist.actions;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoveFailureCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final LoveClickListener clickListener;

    public LoveFailureCallback(LoveClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }

    @Override
    public Unit invoke(Exception error) {
        ImageView view = clickListener.view;
        view.setSelected(!view.isSelected());
        return Unit.INSTANCE;
    }
}
