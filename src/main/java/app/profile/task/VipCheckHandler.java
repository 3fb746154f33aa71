/*
 * Handles the answer from the PortraitUpTipsDialog that PortraitChoiceHandler shows. true launches
 * VipActivity from the owner's host activity, and false does nothing.
 */
package app.profile.task;

import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Vip check handler.
 */
public final class VipCheckHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final PortraitChoiceHandler choiceHandler;

    public VipCheckHandler(PortraitChoiceHandler portraitChoiceHandler) {
        super(1);
        this.choiceHandler = portraitChoiceHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            VipActivity.launch(this.choiceHandler.owner.host);
        }
        return Unit.INSTANCE;
    }
}
