/*
 * Starts sharing a playlist item: a click on the LinearLayout loads the item's detail by id
 * through the fragment companion's loadDetail, and ShareDialogShower receives the result. The
 * position is kept so that handler can replace the adapter entry at that index with the loaded
 * detail.
 */
package app.playlist.actions;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoIdClickListener extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final int position;
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public VideoIdClickListener(int position, PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.position = position;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(LinearLayout it) {
        PlayListFragment.Companion companion = PlayListFragment.Companion;
        String id = item.id;
        PlayListFragment.Companion.loadDetail(companion, id, new ShareDialogShower(this));
        return Unit.INSTANCE;
    }
}
