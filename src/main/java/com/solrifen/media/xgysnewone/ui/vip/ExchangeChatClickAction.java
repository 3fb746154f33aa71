/*
 * Handles a throttled tap on an ImageTextView of the VIP screen by switching on a fixed action
 * code. Code 0 launches the chat detail screen and code 1 starts the exchange screen, and both
 * treat the receiver as a VipActivity.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.content.Intent;

import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.view.text.ImageTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Action 0 opens the chat screen, action 1 the exchange screen
public final class ExchangeChatClickAction extends Lambda<Unit> implements Function1<ImageTextView, Unit> {
    public final int action;
    public final Object receiver;

    /**
     * The receiver must be a VipActivity, because invoke casts it to that type for both action
     * codes.
     */
    public ExchangeChatClickAction(int action, Object receiver) {
        super(1);
        this.action = action;
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke(ImageTextView imageTextView) {
        int action = this.action;
        if (action == 0) {
            ChatDetailActivity.Companion.launch(ChatDetailActivity.launcher, (VipActivity) this.receiver, null, null, null, null, 30);
            return Unit.INSTANCE;
        } else if (action != 1) {
            throw null;
        } else {
            VipActivity context = (VipActivity) this.receiver;
            Intrinsics.checkNotNullParameter(context, "context");
            // An explicit intent with no extras, so the exchange screen gets nothing from this
            // screen except the launch itself.
            Intent intent = new Intent(context, ExchangeActivity.class);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
