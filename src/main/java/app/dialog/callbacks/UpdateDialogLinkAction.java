/*
 * Sends a link tapped in the update dialog's text to UrlRouter, passing the dialog's context and
 * the link's original matched text.
 */
package app.dialog.callbacks;

import app.media.transfer.UrlRouter;

import io.github.armcha.autolink.AutoLinkItem;

import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogLinkAction extends Lambda<Unit> implements Function1<AutoLinkItem, Unit> {
    public final UpdateDialog dialog;

    public UpdateDialogLinkAction(UpdateDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    /**
     * requireContext throws IllegalStateException if the dialog is detached. The mask 12 is 8 + 4,
     * the bits for the two arguments after the text.
     */
    @Override
    public final Unit invoke(AutoLinkItem link) {
        // mask 12: the last two arguments take their default values
        UrlRouter.Companion.openUrl$default(UrlRouter.Companion, this.dialog.requireContext(), link.getOriginalText(), null, 0, 12);
        return Unit.INSTANCE;
    }
}
