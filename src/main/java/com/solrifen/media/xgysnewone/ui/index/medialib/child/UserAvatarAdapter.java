/*
 * Shows each participant's avatar as a small row item, loading the avatar string with Glide into
 * civ_head with a placeholder drawable as fallback.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;
import com.solrifen.media.xgysnewone.R;

public final class UserAvatarAdapter extends BaseQuickAdapter<TagSubBean.UserBean, BaseViewHolder> {
    public UserAvatarAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TagSubBean.UserBean userBean) {
        TagSubBean.UserBean userBean2 = userBean;
        GlideRequests requests = AppUtils.glideWith(getContext());
        String str = userBean2.avatar;
        // A null avatar becomes the empty string, so load always receives a string.
        String avatar = str == null ? "" : str;
        RequestBuilder builder = ((com.bumptech.glide.RequestManager) requests).asDrawable();
        builder.load(avatar);
        ((GlideRequest) builder).placeholderAndError(R.drawable.lib_avatar_placeholder).into((ImageView) baseViewHolder.getView(R.id.civ_head));
    }
}
