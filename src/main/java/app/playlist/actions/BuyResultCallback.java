/*
 * Receives the outcome of the buy request started by BuyVideoAction, as a success flag and the
 * purchased video's details. On success it copies the playable links into the list item, relabels
 * the line selector and restarts playback from the first link.
 */
package app.playlist.actions;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BuyResultCallback extends Lambda<Unit> implements Function2<Boolean, VideoDetailBean, Unit> {
    public final BuyVideoAction action;

    public BuyResultCallback(BuyVideoAction action) {
        super(2);
        this.action = action;
    }

    @Override
    public Unit invoke(Boolean success, VideoDetailBean video) {
        VideoItemBean bought = video;
        // The loading shown by BuyingProgressShower is hidden first, on every outcome, before
        // anything later can fail.
        action.clickListener.fragment.hideLoading();
        if (Boolean.TRUE.equals(success) && bought != null) {
            VideoItemBean item = action.clickListener.item;
            item.btn_type = bought.btn_type;
            item.link = bought.link;
            item.links = bought.links;
            // The first purchased link becomes the current play link: for links [A, B], A plays
            // and the selector shows A's name.
            item.playLink = bought.links.get(0).getLink();

            TextView spinner = (TextView) action.clickListener.fragment.findCachedView(R.id.tv_spinner_short);
            spinner.setText(bought.links.get(0).getName());

            BuyOrVipClickListener listener = action.clickListener;
            PlayListFragment fragment = listener.fragment;
            // Both line indexes are reset to 0, so a later failover in PlayErrorCallback does not
            // reuse an index from the earlier line list when the failed URL is not found.
            fragment.playStartTime = 0;
            fragment.playEndTime = 0;
            // Exceptions from rebinding or starting the player are swallowed, and the item fields
            // set above stay updated.
            try {
                fragment.bindVipState(listener.holder, listener.item);
                action.clickListener.view.setLooping(true);
                GSYVideoControlView player = action.clickListener.view;
                VideoItemBean current = action.clickListener.item;
                String playLink = current.playLink;
                player.setUp(playLink == null ? "" : playLink, true, current.name);
                action.clickListener.view.startPlayLogic();
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
