/*
 * Handles a tap on a feed item's follow button by posting video/favoriteAnchor with the item's
 * user_id. Only the inner success callback changes state: it marks the item as followed, hides the
 * button through the holder and posts EventSubscription. Errors go to PlayListIgnoreErrorCallback
 * and leave the item and the view untouched.
 */
package app.playlist.actions;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListIgnoreErrorCallback;

import org.greenrobot.eventbus.EventBus;

import app.helper.DialogUtils;
import app.net.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Follow button of a feed item: follows the author through video/favoriteAnchor, then hides the
 * button and tells the subscription lists to reload.
 */
public final class FollowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final BaseViewHolder holder;
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public FollowClickListener(BaseViewHolder holder, PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.holder = holder;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        // A null user_id is still sent, as an empty home_id, rather than skipping the request.
        String userId = item.user_id;
        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "video/favoriteAnchor", Object.class,
                DialogUtils.mapOf("home_id", userId == null ? "" : userId), new FollowSuccess(), PlayListIgnoreErrorCallback.INSTANCE,
                false, false, null, false, 480);
        return Unit.INSTANCE;
    }

    final class FollowSuccess extends Lambda<Unit> implements Function1<Object, Unit> {
        FollowSuccess() {
            super(1);
        }

        @Override
        public Unit invoke(Object result) {
            // The flag is written on the bound item itself, not only on the view, so later code
            // that reads is_follow sees the follow.
            item.is_follow = "y";
            holder.setGone(R.id.tv_userFollow, true);
            EventBus.getDefault().post(new EventSubscription());
            return Unit.INSTANCE;
        }
    }
}
