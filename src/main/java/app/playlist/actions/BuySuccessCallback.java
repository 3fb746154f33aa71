package app.playlist.actions;

import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * video/buy succeeded: reloads the video's detail, which now carries the unlocked links, and
 * hands it to the purchase result callback.
 */
public final class BuySuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final String id;
    public final BuyResultCallback resultCallback;

    public BuySuccessCallback(String id, BuyResultCallback resultCallback) {
        super(1);
        this.id = id;
        this.resultCallback = resultCallback;
    }

    @Override
    public Unit invoke(Object result) {
        // The buy answer itself is ignored. Only the fresh detail decides what the result callback
        // receives, including a failed detail request.
        PlayListFragment.Companion.loadDetail(PlayListFragment.Companion, id, resultCallback);
        return Unit.INSTANCE;
    }
}
