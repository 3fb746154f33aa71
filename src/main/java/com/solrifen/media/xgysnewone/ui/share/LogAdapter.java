/*
 * Binds each friend record from the share log to a row. The avatar is loaded with the avatar style
 * into iv_avatar, starting from the owning ShareLogActivity. The username and registration time
 * fill the two text views.
 */
package com.solrifen.media.xgysnewone.ui.share;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ShareLogBean;

import app.util.AppUtils;

public final class LogAdapter extends BaseQuickAdapter<ShareLogBean.ItemsBean, BaseViewHolder> {
    public final ShareLogActivity activity;

    public LogAdapter(ShareLogActivity shareLogActivity, int i) {
        super(i, null);
        this.activity = shareLogActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ShareLogBean.ItemsBean itemsBean) {
        AppUtils.glideWith(this.activity).load(itemsBean.getImg()).avatarStyle().into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
        baseViewHolder.setText(R.id.tv_nick_name, itemsBean.getUsername());
        baseViewHolder.setText(R.id.tv_register_time, itemsBean.getRegister_at());
    }
}
