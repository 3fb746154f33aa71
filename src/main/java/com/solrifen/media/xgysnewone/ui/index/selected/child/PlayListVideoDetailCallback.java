/*
 * Finishes playback of a list item that could not play directly. PlayListFragment.playItemAt posts
 * video/detail and wraps this object in the success and error callbacks, which call invoke with a
 * flag and the fetched detail. On success it picks the line name, stores the detail's play link in
 * the fragment's shared LiveData, and replaces the list item at the captured position with the
 * detail. It then redraws the price views and starts the captured player on that link.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import android.view.View;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.view.video.ListPlayerView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayListVideoDetailCallback extends Lambda<Unit> implements Function2<Boolean, VideoDetailBean, Unit> {
    public final ListPlayerView $it;
    public final VideoItemBean $bean;
    public final PlayListFragment this$0;
    public final View $itemView;
    public final int $position;

    public PlayListVideoDetailCallback(ListPlayerView listPlayerView, VideoItemBean videoItemBean, PlayListFragment playListFragment, View view, int position) {
        super(2);
        this.$it = listPlayerView;
        this.$bean = videoItemBean;
        this.this$0 = playListFragment;
        this.$itemView = view;
        this.$position = position;
    }

    @Override
    public Unit invoke(Boolean bool, VideoDetailBean videoDetailBean) {
        VideoItemBean video = videoDetailBean;
        // Nothing happens unless the flag is exactly TRUE and a detail arrived; a false or null
        // flag, or a null detail, leaves the item and the player untouched.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && video != null) {
            // An empty link takes the name from the first preview_links entry, and any other value
            // takes it from the first links entry; that list must not be empty.
            if (Intrinsics.areEqual(video.link, "")) {
                Object obj = video.preview_links.get(0);
                video.link_name = ((LinkBean) obj).getName();
            } else {
                Object obj = video.links.get(0);
                video.link_name = ((LinkBean) obj).getName();
            }
            // The label is found through the fragment's view cache, so it is the first
            // tv_spinner_short in the fragment's root view, not in $itemView.
            TextView textView = (TextView) this.this$0.findCachedView(R.id.tv_spinner_short);
            textView.setText(video.link_name);
            // The link is read from the fetched detail, not from the list item.
            video.playLink = video.getPlayLink();
            this.this$0.getLinkLiveData().setValue(video.playLink);
            if (Intrinsics.areEqual(video.link, "")) {
                Object preview = video.preview_links.get(0);
                // With no full link, link_name comes from the first preview link.
                video.link_name = ((LinkBean) preview).getName();
            }
            // From here on the adapter data holds the detail object, so later binds and history
            // reports use its fields.
            this.this$0.getAdapter().getData().set(this.$position, video);
            // Exceptions from redrawing or starting playback are swallowed, and the callback still
            // returns Unit.
            try {
                PlayListFragment.bindPriceViews(this.this$0, this.$itemView, video);
                GSYVideoControlView controlView = this.$it;
                String value = this.this$0.getLinkLiveData().getValue();
                controlView.setUp(value == null ? "" : value, true, "");
                this.$it.startPlayLogic();
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
