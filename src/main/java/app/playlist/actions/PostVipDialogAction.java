package app.playlist.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Button callback of the feed's PostVipDialog; the feed has nothing to restore either way.
 */
public final class PostVipDialogAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final PostVipDialogAction INSTANCE = new PostVipDialogAction();

    public PostVipDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        // Both confirm and cancel end here, leaving the feed unchanged.
        return Unit.INSTANCE;
    }
}
