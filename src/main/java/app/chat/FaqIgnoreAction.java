/*
 * Stateless no-op callback for a FaqBean result; because it holds no state, the one shared
 * INSTANCE can be reused wherever that result should be ignored.
 */
package app.chat;

import com.solrifen.media.xgysnewone.bean.response.FaqBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FaqIgnoreAction extends Lambda<Unit> implements Function1<FaqBean, Unit> {
    public static final FaqIgnoreAction INSTANCE = new FaqIgnoreAction();

    @Override
    public Unit invoke(FaqBean it) {
        return Unit.INSTANCE;
    }

    public FaqIgnoreAction() {
        super(1);
    }
}
