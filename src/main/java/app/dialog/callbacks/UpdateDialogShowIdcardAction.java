/*
 * Opens the ID card save dialog from the update dialog's button. It is added as a child fragment
 * of the update dialog, so its lifecycle is bound to the update dialog's.
 */
package app.dialog.callbacks;

import androidx.fragment.app.FragmentManager;

import com.solrifen.media.xgysnewone.ui.dialog.IdcardDialog;
import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogShowIdcardAction extends Lambda<Unit> implements Function1<GradientRoundCornerButton, Unit> {
    public final UpdateDialog dialog;

    public UpdateDialogShowIdcardAction(UpdateDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(GradientRoundCornerButton gradientRoundCornerButton) {
        // A new IdcardDialog is created on each tap. The tag only labels it within the child
        // fragment manager.
        IdcardDialog idcardDialog = new IdcardDialog();

        FragmentManager fragmentManager = this.dialog.getChildFragmentManager();
        idcardDialog.show(fragmentManager, "SaveIdcardDialog");
        return Unit.INSTANCE;
    }
}
