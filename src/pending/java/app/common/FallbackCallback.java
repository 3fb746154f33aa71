package app.common;

import e.q.a.a;

public final class FallbackCallback extends a {
    public final e.q.a.b handler;

    public FallbackCallback(e.q.a.b handler, e.q.a.b fallback) {
        super(fallback);
        this.handler = handler;
    }

    @Override
    public boolean b(int code, String message) {
        return false;
    }
}
