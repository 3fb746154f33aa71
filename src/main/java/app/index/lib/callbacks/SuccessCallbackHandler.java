/*
 * Success callback that ignores the response body, passes true to the wrapped callback, and then
 * posts an EventSubscription on the default EventBus so registered subscribers are notified.
 */
package app.index.lib.callbacks;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.bean.response.SuccessBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class SuccessCallbackHandler extends Lambda implements Function1 {
    public final Function1 callback;

    public SuccessCallbackHandler(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        SuccessBean successBean = (SuccessBean) obj;
        this.callback.invoke(Boolean.TRUE);
        // Posted after the callback, so the caller's own handling runs first.
        EventBus.getDefault().post(new EventSubscription());
        return Unit.INSTANCE;
    }
}
