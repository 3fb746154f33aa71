package unnamed;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.dialog.ShareBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The share sheet's two buttons: kind 0 (cancel) closes it; kind 1 (save locally) closes it and
 * then runs its submit action.
 */
public final class ShareActionListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final ShareBottomDialog dialog;

    public ShareActionListener(int kind, ShareBottomDialog dialog) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        dialog.dismissAllowingStateLoss();
        if (kind == 1) {
            dialog.getSubmit().invoke();
        }
        return Unit.INSTANCE;
    }
}
