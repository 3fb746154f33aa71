/*
 * Function form of the share dialog's close action for an ImageView tap. It ignores the view,
 * dismisses the dialog allowing state loss and returns Unit.
 */
package app.dialog.callbacks;

import android.widget.ImageView;

import com.solrifen.media.xgysnewone.ui.dialog.ShareBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareDialogImageDismissAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final ShareBottomDialog dialog;

    public ShareDialogImageDismissAction(ShareBottomDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
