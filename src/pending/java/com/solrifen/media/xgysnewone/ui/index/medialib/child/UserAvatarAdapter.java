package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import e.e.a.h;
import e.i.a.a.p1.e_2;
import e.r.b.c.b;
import e.r.b.c.c;

public final class UserAvatarAdapter extends BaseQuickAdapter<TagSubBean.UserBean, BaseViewHolder> {
    public UserAvatarAdapter(int i) {
        super(i, null);
    }

    @Override
    public void e(BaseViewHolder baseViewHolder, TagSubBean.UserBean userBean) {
        TagSubBean.UserBean userBean2 = userBean;
        c requests = e_2.R1(i());
        String str = userBean2.avatar;
        String avatar = str == null ? "" : str;
        h builder = ((e.e.a.i) requests).m();
        // Each bind starts a new image request for this row's avatar view.
        builder.U(avatar);
        ((b) builder).b0(2131165629).Q((ImageView) baseViewHolder.a(2131230975));
    }
}
