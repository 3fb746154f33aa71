/*
 * Quick adapter over PaymentsBean items; convert rejects a null holder or item, then writes the
 * item's name into the row's tv_name view.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;

import kotlin.jvm.internal.Intrinsics;

public final class PayRechargeAdapter extends BaseQuickAdapter<PaymentsBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, PaymentsBean paymentsBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(paymentsBean, "item");
        baseViewHolder.setText(R.id.tv_name, paymentsBean.name);
        throw null;
    }

    protected PayRechargeAdapter() {
        super(0, null);
    }
}
