/*
 * Toggles the like state of a playlist item. The heart view flips at once, and then the item id is
 * posted to "video/love". On success, LoveToggleCallback turns the new selection into the stored
 * flag and count. On error, LoveFailureCallback flips the view back.
 */
package app.playlist.actions;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;

import java.util.HashMap;

import app.net.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoveClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final BaseViewHolder holder;
    public final ImageView view;
    public final VideoItemBean item;

    /**
     * The fragment argument is accepted but not stored, because the callbacks only need the
     * holder, the heart view and the item.
     */
    public LoveClickListener(BaseViewHolder holder, ImageView view, PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.holder = holder;
        this.view = view;
        this.item = item;
    }

    @Override
    public Unit invoke(ImageView it) {
        view.setSelected(!view.isSelected());
        ApiClient.Companion client = ApiClient.instance;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", item.id);
        ApiClient.Companion.post(client, "video/love", Object.class, map,
                new LoveToggleCallback(this), new LoveFailureCallback(this),
                false, false, null, false, 480);
        return Unit.INSTANCE;
    }
}
