package unnamed;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class EventPostAction extends j implements l<Object, n> {
    public final int kind;
    public static final EventPostAction RESET = new EventPostAction(2);
    public static final EventPostAction SUBSCRIBE = new EventPostAction(0);
    public static final EventPostAction UNSUBSCRIBE = new EventPostAction(1);

    public EventPostAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override // d0.t.b.l
    public final n invoke(Object obj) {
        switch (this.kind) {
            case 0:
                i0.b.a.c.b().g(new EventSubscription());
                return n.a;
            case 1:
                return n.a;
            case 2:
                i0.b.a.c.b().g(new EventSubscription());
                return n.a;
            default:
                throw null;
        }
    }
}
