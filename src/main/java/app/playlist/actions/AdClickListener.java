/*
 * Handles a click on a playlist ad banner by asking UrlRouter to open the item's ad data with the
 * hosting fragment's context. As a Kotlin Function1, super(1) sets the arity to one.
 */
package app.playlist.actions;

import android.content.Context;
import android.widget.RelativeLayout;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;

import app.media.transfer.UrlRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdClickListener extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public AdClickListener(PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(RelativeLayout it) {
        UrlRouter.Companion router = UrlRouter.instance;
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // the click only works while the list is on screen.
        Context context = fragment.requireContext();
        router.openAd(context, item.ad);
        return Unit.INSTANCE;
    }
}
