/*
 * Switches to the next playback line when the list player reports an error. Preview lines are used
 * when the item has no full link, and full lines otherwise. The fragment's playStartTime and
 * playEndTime hold the index of the current line in each list. After switching, or after a busy
 * toast when no lines remain, the error is reported with the item id and play link.
 */
package app.playlist.actions;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.view.video.ListPlayerView;
import com.solrifen.media.xgysnewone.view.video.MyVideoAllCallback;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import java.util.List;
import java.util.Objects;

import app.media.transfer.EventReporter;

public final class PlayErrorCallback extends MyVideoAllCallback {
    public final BaseViewHolder holder;
    public final ListPlayerView view;
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    /**
     * position is accepted but not stored.
     */
    public PlayErrorCallback(BaseViewHolder holder, int position, ListPlayerView view, PlayListFragment fragment, VideoItemBean item) {
        super();
        this.holder = holder;
        this.view = view;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Same list choice as LinkSwitchClickListener: only an exactly empty link means preview
        // lines.
        if ("".equals(item.link)) {
            List<LinkBean> previewLinks = item.preview_links;
            // If the failed URL matches no entry, playStartTime keeps its earlier value.
            for (int index = 0; index < previewLinks.size(); index++) {
                if (Objects.equals(url, previewLinks.get(index).getLink())) {
                    //找到自己当前线路播放的序号
                    fragment.playStartTime = index;
                }
            }

            //当前所在线路不是最后一条
            if (fragment.playStartTime < item.preview_links.size() - 1) {
                // Example with three preview lines: an error on index 1 selects and plays index 2,
                // relabels the selector and leaves playStartTime at 2. A further error on index 2
                // fails the check above and shows the toast.
                fragment.selectedLinkIndex = fragment.playStartTime + 1;
                GSYVideoControlView player = view;
                player.setUp(
                        item.preview_links.get(fragment.selectedLinkIndex).getLink(),
                        true,
                        item.name
                );
                view.startPlayLogic();
                item.link_name = item.preview_links.get(fragment.playStartTime + 1).getName();
                ((TextView) holder.getView(R.id.tv_spinner_short)).setText(item.link_name);
                fragment.playStartTime++;
            } else {
                //所有试看线路结束
                app.util.AppUtils.showToast("当前线路繁忙，请稍后再试");
            }
        } else {
            List<LinkBean> links = item.links;
            for (int index = 0; index < links.size(); index++) {
                if (Objects.equals(url, links.get(index).getLink())) {
                    //找到自己当前线路播放的序号
                    fragment.playEndTime = index;
                }
            }

            //当前所在线路不是最后一条
            if (fragment.playEndTime < item.links.size() - 1) {
                fragment.selectedLinkIndex = fragment.playEndTime + 1;
                // The full-line URL goes through the fragment's link LiveData and is read back for
                // setUp, so observers of that LiveData see the switch. A null read plays an empty
                // URL.
                fragment.getLinkLiveData().setValue(item.links.get(fragment.playEndTime + 1).getLink());
                GSYVideoControlView player = view;
                String value = fragment.getLinkLiveData().getValue();
                player.setUp(value == null ? "" : value, true, item.name);
                view.startPlayLogic();
                item.link_name = item.links.get(fragment.playEndTime + 1).getName();
                ((TextView) holder.getView(R.id.tv_spinner_short)).setText(item.link_name);
                fragment.playEndTime++;
            } else {
                app.util.AppUtils.showToast("当前线路繁忙，请稍后再试");
            }
        }
        // Reporting runs after every branch, the toast case included, and it reports item.playLink
        // rather than the URL just switched to.
        EventReporter reporter = EventReporter.INSTANCE;
        String playLink = item.playLink;
        reporter.reportPlayError(item.id, playLink != null ? playLink : "");
    }
}
