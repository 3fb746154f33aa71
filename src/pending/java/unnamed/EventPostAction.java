package unnamed;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class EventPostAction extends Lambda implements Function1<Object, Unit> {
    public final int kind;
    public static final EventPostAction RESET = new EventPostAction(2);
    public static final EventPostAction SUBSCRIBE = new EventPostAction(0);
    public static final EventPostAction UNSUBSCRIBE = new EventPostAction(1);

    public EventPostAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override // d0.t.b.l
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                i0.b.a.c.b().g(new EventSubscription());
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                i0.b.a.c.b().g(new EventSubscription());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
