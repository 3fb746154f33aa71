/*
 * Binds each ActorBean to a row with a round avatar and a nickname. The row whose layout position
 * equals selectedPosition has both views set to selected. The avatar loads through Glide from the
 * owner's fragment with a cross-fade. A null avatar or nickname falls back to an empty string.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.solrifen.media.xgysnewone.view.image.CircleImageView;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BloggerAdapter extends BaseQuickAdapter<ActorBean, BaseViewHolder> {

    /**
     * The lazy factory that built this adapter. Only its fragment field is read here, to give
     * Glide its request scope.
     */
    public final HomeSubscriptionFragment.HomeFragmentHolderC owner;
    /**
     * -1 matches no layout position, so no blogger starts highlighted. convert reads this value
     * only when a row binds, so rows keep their old highlight until they are bound again.
     */
    public int selectedPosition;

    public BloggerAdapter(HomeSubscriptionFragment.HomeFragmentHolderC owner, int layoutResId) {
        super(layoutResId, null);
        this.selectedPosition = -1;
        this.owner = owner;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActorBean actorBean) {
        ActorBean actorBean2 = actorBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(actorBean2, "item");
        CircleImageView circleImageView = (CircleImageView) baseViewHolder.getView(R.id.iv_blogger_head);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_blogger_name);
        // Selection is decided per bind. For example, with selectedPosition 2, only the row at
        // layout position 2 gets the selected state.
        circleImageView.setSelected(this.selectedPosition == baseViewHolder.getLayoutPosition());
        // The name copies the avatar's state, so both highlight together.
        textView.setSelected(circleImageView.isSelected());
        GlideRequests imageLoader = AppUtils.glideWith(this.owner.fragment);
        String str = actorBean2.avatar;
        // Glide gets an empty string rather than null when the bean has no avatar.
        if (str == null) {
            str = "";
        }
        RequestBuilder requestBuilder = ((RequestManager) imageLoader).asDrawable();
        requestBuilder.load(str);
        ((GlideRequest) requestBuilder).crossFade().into(circleImageView);
        String nickname = actorBean2.nickname;
        baseViewHolder.setText(R.id.tv_blogger_name, nickname != null ? nickname : "");
    }
}
