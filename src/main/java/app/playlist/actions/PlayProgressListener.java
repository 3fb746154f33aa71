/*
 * Records watch history for a playlist item from player progress callbacks. Each callback stores
 * the current position on the item. Once playback passes the threshold, history is recorded
 * through the fragment. The fragment's isPageSettling flag lets that step run only once while the
 * flag stays set.
 */
package app.playlist.actions;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.view.video.ListPlayerView;

// play progression recorder
public final class PlayProgressListener implements GSYVideoProgressListener {
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public PlayProgressListener(BaseViewHolder holder, int position, ListPlayerView view, PlayListFragment fragment, VideoItemBean item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onProgress(int progress, int secProgress, int currentTime, int totalTime) {
        item.curPlayDuration = currentTime;
        // record once after more than 10 seconds of playback
        if (currentTime / 1000 > 10) {
            if (!fragment.isPageSettling) {
                fragment.isPageSettling = true;
                fragment.recordHistory(item);
            }
        }
        if (currentTime % 1000 * 120 == 0) {
            fragment.recordHistory(item);
        }
    }
}
