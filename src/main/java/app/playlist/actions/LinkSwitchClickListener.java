/*
 * Handles taps on the line selector label of a playlist item. For VIP users it opens the
 * fragment's link popup over that label. The popup lists preview lines when the item has no full
 * link and full lines otherwise. For other users it opens a dialog inviting them to become VIP.
 */
package app.playlist.actions;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.dialog.PostVipDialog;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkSwitchClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final BaseViewHolder holder;
    /**
     * Fixed at construction, so a change of membership after binding only takes effect once a new
     * listener is created.
     */
    public final boolean isVip;
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public LinkSwitchClickListener(BaseViewHolder holder, boolean isVip, PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.holder = holder;
        this.isVip = isVip;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(TextView it) {
        if (isVip) {
            // only when a line name is shown
            if (!"".equals(((TextView) holder.getView(R.id.tv_spinner_short)).getText().toString())) {
                // Only an exactly empty link selects the preview list; a null link fails this
                // check and falls through to the full links list.
                if ("".equals(item.link)) {
                    List<LinkBean> previewLinks = item.preview_links;
                    // A null preview list, like a null links list below, leaves the tap with no
                    // effect.
                    if (previewLinks != null) {
                        PlayListFragment.showLinkPopup(
                                fragment,
                                previewLinks,
                                (TextView) holder.getView(R.id.tv_spinner_short),
                                ((TextView) holder.getView(R.id.tv_spinner_short)).getText().toString()
                        );
                    }
                } else {
                    List<LinkBean> links = item.links;
                    if (links != null) {
                        PlayListFragment.showLinkPopup(
                                fragment,
                                links,
                                (TextView) holder.getView(R.id.tv_spinner_short),
                                ((TextView) holder.getView(R.id.tv_spinner_short)).getText().toString()
                        );
                    }
                }
            }
        } else {
            PostVipDialog postVipDialog = new PostVipDialog(
                    PostVipDialogAction.INSTANCE,
                    "您还不是会员\n开通会员可切换更多线路"
            );
            postVipDialog.show(fragment.getChildFragmentManager(), "shoePostVipDialog");
        }
        return Unit.INSTANCE;
    }
}
