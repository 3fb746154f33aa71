/*
 * Binds a list of OrderByBean items to rows of the item_order_type layout, writing each item's
 * name field into the view with id text; the list goes straight to the base adapter at
 * construction.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import com.solrifen.media.xgysnewone.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.OrderByBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderAdapter extends BaseQuickAdapter<OrderByBean, BaseViewHolder> {
    public OrderAdapter(List<OrderByBean> list) {
        super(R.layout.item_order_type, list);
        // This check runs after super has already received the list, so a null list reaches the
        // base constructor before the parameter check throws.
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderByBean orderByBean) {
        OrderByBean orderByBean2 = orderByBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(orderByBean2, "item");
        baseViewHolder.setText(R.id.text, orderByBean2.name);
    }
}
