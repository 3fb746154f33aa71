/*
 * Adapts a successful video/detail request to the (ok, detail) callback by forwarding the single
 * result as the second argument with TRUE first. It pairs with DetailErrorCallback, which sends
 * FALSE and null to the same kind of callback.
 */
package app.playlist.actions;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * video/detail answered: hands (true, detail) to the waiting callback.
 */
public final class DetailSuccessCallback extends Lambda<Unit> implements Function1<VideoDetailBean, Unit> {
    public final Function2<Boolean, VideoDetailBean, Unit> callback;

    public DetailSuccessCallback(Function2<Boolean, VideoDetailBean, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(VideoDetailBean detail) {
        callback.invoke(Boolean.TRUE, detail);
        return Unit.INSTANCE;
    }
}
