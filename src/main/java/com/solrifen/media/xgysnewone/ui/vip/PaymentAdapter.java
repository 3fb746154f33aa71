/*
 * Binds each payment method to a list row. It loads the method's image into the icon with the
 * shared default Glide options and shows its name. The row is marked checked when its layout
 * position equals selectedPosition. VipActivity reads that same index when the pay area is tapped,
 * to pick the payment to send.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

public final class PaymentAdapter extends BaseQuickAdapter<PaymentsBean, BaseViewHolder> {
    /**
     * Compared with each holder's layout position on every bind. It defaults to 0, so the first
     * row shows as checked until it is changed.
     */
    public int selectedPosition;
    public final VipActivity activity;

    public PaymentAdapter(VipActivity vipActivity, int layoutResId) {
        super(layoutResId, null);
        this.activity = vipActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PaymentsBean paymentsBean) {
        BaseViewHolder helper = baseViewHolder;
        PaymentsBean item = paymentsBean;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        GlideRequests requests = AppUtils.glideWith(this.activity);
        String img = item.img;
        // A null image falls back to an empty string, so load is never handed a null model from
        // here.
        String url = img == null ? "" : img;
        RequestBuilder requestBuilder = ((com.bumptech.glide.RequestManager) requests).asDrawable();
        requestBuilder.load(url);
        ((GlideRequest) requestBuilder).applyDefaultOptions().into((ImageView) helper.getView(R.id.iv_icon));
        String str2 = item.name;
        // A null name shows as empty text rather than reusing a recycled row's old label.
        helper.setText(R.id.tv_name, str2 != null ? str2 : "");
        ((ImageView) helper.getView(R.id.ivChecked)).setSelected(this.selectedPosition == helper.getLayoutPosition());
    }
}
