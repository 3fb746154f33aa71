/*
 * Handles one loaded page of videos for a home block whose button shows progress during the load.
 * A non-empty page replaces the block's items, advances block.page and redraws the adapter row at
 * position. An empty page either wraps back to page 1 and re-clicks the button 500 ms later
 * through DelayedClickRunnable, or, if page was already 1, just stops the progress.
 */
package app.home.click;

import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter;
import com.solrifen.media.xgysnewone.view.ProgressChangeButton;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProgressLoadCallback extends Lambda<Unit> implements Function1<List<? extends VideoItemBean>, Unit> {
    public final HeadAdapter adapter;
    public final HomeBlockBean block;
    public final ProgressChangeButton button;
    public final int position;

    public ProgressLoadCallback(HeadAdapter adapter, HomeBlockBean homeBlockBean, ProgressChangeButton progressChangeButton, int position) {
        super(1);
        this.adapter = adapter;
        this.block = homeBlockBean;
        this.button = progressChangeButton;
        this.position = position;
    }

    @Override
    public Unit invoke(List<? extends VideoItemBean> list) {
        List videos = list;
        if (AppUtils.isNotEmpty(videos)) {
            this.block.items = videos;
            HomeBlockBean homeBlockBean = this.block;
            // After each successful load the counter grows by one, e.g. 2 becomes 3.
            homeBlockBean.page++;
            try {
                this.button.setProgress(false);
                // If turning off progress or notifying the row throws, the rest is skipped
                // silently.
                this.adapter.notifyItemChanged(this.position);
            } catch (Exception ignored) {
            }
        } else {
            try {
                // Trace: page 3 returns nothing, so page becomes 1 and the button is clicked
                // again. If that load is empty too, page is already 1, so progress stops and the
                // loop ends.
                if (this.block.page != 1) {
                    // Nothing more to load: start over from the first page
                    this.block.page = 1;
                    this.button.postDelayed(new DelayedClickRunnable(this), 500);
                } else {
                    this.button.setProgress(false);
                }
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
