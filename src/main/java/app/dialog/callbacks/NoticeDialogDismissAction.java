/*
 * Closes the notice dialog when its TextView is tapped, ignoring the view.
 * dismissAllowingStateLoss is used so closing does not fail once the host's state has been saved.
 */
package app.dialog.callbacks;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.dialog.NoticeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoticeDialogDismissAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final NoticeDialog dialog;

    public NoticeDialogDismissAction(NoticeDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(TextView textView) {
        NoticeDialog noticeDialog = this.dialog;
        noticeDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
