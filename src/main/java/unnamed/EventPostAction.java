/*
 * A one-argument callback that ignores its argument and, depending on kind, either posts a new
 * EventSubscription to the default EventBus or does nothing. Kinds 0 and 2 post and kind 1 returns
 * at once; other kinds throw a NullPointerException.
 */
package unnamed;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class EventPostAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    /**
     * Shared instances: RESET holds kind 2 and SUBSCRIBE holds kind 0, and both post the same
     * event, while UNSUBSCRIBE holds kind 1, which posts nothing.
     */
    public static final EventPostAction RESET = new EventPostAction(2);
    public static final EventPostAction SUBSCRIBE = new EventPostAction(0);
    public static final EventPostAction UNSUBSCRIBE = new EventPostAction(1);
    // success callbacks of the detail page: a follow refreshes the subscriptions, a love posts nothing
    public static final EventPostAction onFollowSuccess = SUBSCRIBE;
    public static final EventPostAction onLoveSuccess = UNSUBSCRIBE;

    public EventPostAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override // d0.t.b.l
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each call posts a new event object, so subscribers get one event per invocation.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventSubscription());
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventSubscription());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
