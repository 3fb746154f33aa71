/*
 * Adapts a failed video/detail request to the playlist's two-argument (ok, detail) callback. The
 * exception itself is dropped, so the waiting callback only learns that no detail arrived.
 */
package app.playlist.actions;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * video/detail failed: hands (false, null) to the waiting callback.
 */
public final class DetailErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final Function2<Boolean, VideoDetailBean, Unit> callback;

    public DetailErrorCallback(Function2<Boolean, VideoDetailBean, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Exception error) {
        callback.invoke(Boolean.FALSE, null);
        return Unit.INSTANCE;
    }
}
