/*
 * Opens a link tapped in the notice dialog's auto-linked text by handing the matched text and the
 * dialog's context to UrlRouter.
 */
package app.dialog.callbacks;

import app.media.transfer.UrlRouter;

import io.github.armcha.autolink.AutoLinkItem;

import com.solrifen.media.xgysnewone.ui.dialog.NoticeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoticeDialogLinkAction extends Lambda<Unit> implements Function1<AutoLinkItem, Unit> {
    public final NoticeDialog dialog;

    public NoticeDialogLinkAction(NoticeDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    /**
     * The raw matched text is passed as found in the notice. requireContext throws if the dialog
     * is no longer attached. The mask 12 is 8 + 4, which sets bits 2 and 3.
     */
    @Override
    public final Unit invoke(AutoLinkItem link) {
        // mask 12: the last two arguments take their default values
        UrlRouter.Companion.openUrl$default(UrlRouter.Companion, this.dialog.requireContext(), link.getOriginalText(), null, 0, 12);
        return Unit.INSTANCE;
    }
}
