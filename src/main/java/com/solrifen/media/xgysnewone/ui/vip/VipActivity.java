/*
 * Shows the VIP membership screen: the user's avatar and status, a horizontal list of membership
 * groups requested from "user/vipGroupList", a vertical payment list and a five-column privilege
 * grid. Adapters and an alert dialog are built lazily on first access through Lazy fields set in
 * the constructor. Tapping the pay area reads the selected group and payment from their adapters'
 * selectedPosition and posts both ids to "user/buyVip". Views are looked up through
 * findCachedView, which keeps each result in viewCache.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.wallet.OrderActivity;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH2;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationV;
import com.solrifen.media.xgysnewone.view.image.CircleImageView;
import com.solrifen.media.xgysnewone.view.text.ImageTextView;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.qunidayede.supportlibrary.utils.GridItemDecoration;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.net.ApiClient;
import app.dialog.callbacks.CustomAlertDialog;
import app.ui.vip.PaymentItemClickListener;
import app.ui.vip.PayResultCallback;
import app.ui.vip.VipErrorCallback;
import app.ui.vip.VipExceptionCallback;
import app.ui.vip.VipGroupClickListener;
import app.ui.vip.VipGroupsCallback;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Job;
public final class VipActivity extends BaseActivity {

    /**
     * requestJob keeps the group-list request started in initView, and pendingJob is the job
     * cancelled by onRefresh.
     */
    public Job requestJob;
    public Job pendingJob;

    // Subtracted from each group's countdown before it is shown
    public int timeOffset;

    /**
     * Maps view ids to views for findCachedView. It is created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Each Lazy wraps a factory from the constructor that builds its object on the first getValue
     * call, so the listeners are set inside the factory rather than in initView.
     */
    public final Lazy vipAdapter;
    public final Lazy paymentAdapter;
    public final Lazy glAdapter;
    /**
     * Holds a CustomAlertDialog that DialogFactory creates and calls build() on at first access.
     */
    public final Lazy paymentManager;

    public VipActivity() {
        final class VipAdapterFactory extends Lambda<VipGroupAdapter> implements Function0<VipGroupAdapter> {
            @Override
            public VipGroupAdapter invoke() {
                VipGroupAdapter vipGroupAdapter = new VipGroupAdapter(VipActivity.this, R.layout.item_vip_group);
                // The group click listener is given both the adapter and this activity.
                vipGroupAdapter.setOnItemClickListener(new VipGroupClickListener(vipGroupAdapter, VipActivity.this));
                return vipGroupAdapter;
            }

            public VipAdapterFactory() {
                super(0);
            }
        }
        vipAdapter = AppUtils.lazy(new VipAdapterFactory());
        final class PaymentAdapterFactory extends Lambda<PaymentAdapter> implements Function0<PaymentAdapter> {
            @Override
            public PaymentAdapter invoke() {
                PaymentAdapter adapter = new PaymentAdapter(VipActivity.this, R.layout.item_vip_payment);
                // The payment click listener is given only its adapter.
                adapter.setOnItemClickListener(new PaymentItemClickListener(adapter));
                return adapter;
            }

            public PaymentAdapterFactory() {
                super(0);
            }
        }
        paymentAdapter = AppUtils.lazy(new PaymentAdapterFactory());
        final class PrivilegeAdapterFactory extends Lambda<PrivilegeAdapter> implements Function0<PrivilegeAdapter> {
            @Override
            public PrivilegeAdapter invoke() {
                return new PrivilegeAdapter(VipActivity.this, R.layout.item_vip_privilege);
            }

            public PrivilegeAdapterFactory() {
                super(0);
            }
        }
        glAdapter = AppUtils.lazy(new PrivilegeAdapterFactory());
        final class DialogFactory extends Lambda<CustomAlertDialog> implements Function0<CustomAlertDialog> {
            @Override
            public CustomAlertDialog invoke() {
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(VipActivity.this);
                // build() runs inside the factory, so the dialog is already built when the Lazy
                // first hands it out.
                customAlertDialog.build();
                return customAlertDialog;
            }

            public DialogFactory() {
                super(0);
            }
        }
        paymentManager = AppUtils.lazy(new DialogFactory());
    }

    /**
     * These static accessors let the local listener classes reach the lazy adapters, and each call
     * forces creation if it has not happened yet.
     */
    public static final PaymentAdapter getPaymentAdapter(VipActivity vipActivity) {
        return (PaymentAdapter) vipActivity.paymentAdapter.getValue();
    }

    public static final VipGroupAdapter getVipAdapter(VipActivity vipActivity) {
        return (VipGroupAdapter) vipActivity.vipAdapter.getValue();
    }

    /**
     * Writes the group name, the literal " 实付: ¥" and the price into tv_price. For example, name
     * "Month" with price 30 gives "Month 实付: ¥30".
     */
    public static final void updatePriceText(VipActivity vipActivity, VipInfoBean.GroupsBean groupsBean) {
        TextView tv_price = (TextView) vipActivity.findCachedView(R.id.tv_price);
        Intrinsics.checkNotNullExpressionValue(tv_price, "tv_price");
        tv_price.setText(groupsBean.name + " 实付: ¥" + groupsBean.price);
    }

    /**
     * Choosing a group only refreshes the price line.
     */
    public static final void setSelectedGroup(VipActivity vipActivity, VipInfoBean.GroupsBean groupsBean) {
        updatePriceText(vipActivity, groupsBean);
    }

    /**
     * launch forwards to start, which passes the context and this class to
     * DialogUtils.startActivity.
     */
    public static final void launch(Context context) {
        start(context);
    }

    public static final void start(Context context) {
        app.helper.DialogUtils.startActivity(context, "context", context, VipActivity.class);
    }

    @Override
    public void initView() {
        showLoading("Loading...", true);
        // The header views are filled only when cached user info exists. Otherwise they keep
        // whatever the layout sets.
        UserInfoBean userInfo = MyApp.getUserInfo();
        if (userInfo != null) {
            AppUtils.glideWith(this).load(userInfo.getImg()).avatarStyle().into((CircleImageView) findCachedView(R.id.civ_head));
            TextView tv_nickname = (TextView) findCachedView(R.id.tv_nickname);
            Intrinsics.checkNotNullExpressionValue(tv_nickname, "tv_nickname");
            tv_nickname.setText(userInfo.nickname);
            TextView tv_vipFlag = (TextView) findCachedView(R.id.tv_vipFlag);
            Intrinsics.checkNotNullExpressionValue(tv_vipFlag, "tv_vipFlag");
            tv_vipFlag.setText(userInfo.group_name);
            TextView tv_expiredTime = (TextView) findCachedView(R.id.tv_expiredTime);
            Intrinsics.checkNotNullExpressionValue(tv_expiredTime, "tv_expiredTime");
            tv_expiredTime.setText(userInfo.vip_tips);
            TextView tv_vipFlag2 = (TextView) findCachedView(R.id.tv_vipFlag);
            Intrinsics.checkNotNullExpressionValue(tv_vipFlag2, "tv_vipFlag");
            // 0 and 8 are View.VISIBLE and View.GONE, so the VIP flag takes no space at all for a
            // non-VIP user.
            tv_vipFlag2.setVisibility(userInfo.getIsVipUser() ? 0 : 8);
        }
        BaseActivity.showLoading$default(this, null, false, 3, null);
        // Starts the group-list request and keeps its Job in requestJob. VipGroupsCallback
        // receives the response and VipExceptionCallback receives any failure.
        requestJob = ApiClient.RequestHelper.launchRequest(ApiClient.companion, "user/vipGroupList", VipInfoBean.GroupsBean.class, null,
                new VipGroupsCallback(this), new VipExceptionCallback(this), false, false, null, 228);
        // Both header shortcuts share one action class and differ only by code: 0 opens chat and 1
        // opens exchange.
        AppUtils.throttleClick((ImageTextView) findCachedView(R.id.tvOnline), 0L, new ExchangeChatClickAction(0, this), 1);
        AppUtils.throttleClick((ImageTextView) findCachedView(R.id.itv_exchange), 0L, new ExchangeChatClickAction(1, this), 1);
        RecyclerView rv_group = (RecyclerView) findCachedView(R.id.rv_group);
        rv_group.setAdapter((VipGroupAdapter) vipAdapter.getValue());
        // Orientation 0 is horizontal, so the groups scroll sideways.
        rv_group.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Checking the decoration count keeps a repeated initView from stacking extra spacing
        // decorations on the same RecyclerView.
        if (rv_group.getItemDecorationCount() == 0) {
            rv_group.addItemDecoration(new ItemDecorationH2(AppUtils.dp2px(this, 10.0f), AppUtils.dp2px(this, 0.0f), AppUtils.dp2px(this, 10.0f)));
        }
        RecyclerView rv_payments = (RecyclerView) findCachedView(R.id.rv_payments);
        // Nested scrolling is turned off for the payment and privilege lists, so they do not take
        // scroll gestures separately from their parent.
        rv_payments.setNestedScrollingEnabled(false);
        rv_payments.setAdapter((PaymentAdapter) paymentAdapter.getValue());
        // Orientation 1 is vertical.
        rv_payments.setLayoutManager(new LinearLayoutManager(this, 1, false));
        if (rv_payments.getItemDecorationCount() == 0) {
            rv_payments.addItemDecoration(new ItemDecorationV(AppUtils.dp2px(this, 5.0f)));
        }
        RecyclerView rvQY = (RecyclerView) findCachedView(R.id.rvQY);
        rvQY.setNestedScrollingEnabled(false);
        rvQY.setAdapter((PrivilegeAdapter) glAdapter.getValue());
        // Five privilege cells per row.
        rvQY.setLayoutManager(new GridLayoutManager(this, 5));
        if (rvQY.getItemDecorationCount() == 0) {
            // The grid decoration uses the vip_grid_divider colour, zero-dp spacing both ways, and
            // has its first, last and edge lines turned off.
            GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
            builder.color(R.color.vip_grid_divider);
            builder.horizontalSpace = AppUtils.dpToPx(rvQY.getContext(), 0.0d);
            builder.verticalSpace = AppUtils.dpToPx(rvQY.getContext(), 0.0d);
            builder.showFirstLine = false;
            builder.showLastLine = false;
            builder.showEdge = false;
            rvQY.addItemDecoration(new GridItemDecoration(builder));
        }
        // Runs on a throttled tap of the pay area. It needs a selected payment first, then a
        // non-empty group list with a group at the selected index, and only then posts the
        // purchase.
        final class PayClickAction extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
            @Override
            public Unit invoke(RelativeLayout relativeLayout) {
                List<VipInfoBean.GroupsBean> groups = VipActivity.getVipAdapter(VipActivity.this).getData();
                PaymentAdapter paymentAdapter = VipActivity.getPaymentAdapter(VipActivity.this);
                Objects.requireNonNull(paymentAdapter);
                PaymentsBean payment = null;
                try {
                    // An out-of-range index throws from get, for example selectedPosition 0 on an
                    // empty payment list. The exception is swallowed, payment stays null and the
                    // toast below is shown.
                    payment = paymentAdapter.getData().get(paymentAdapter.selectedPosition);
                } catch (Exception unused) {
                }
                if (payment != null) {
                    // With no groups, or no group at the selected index, the tap ends silently
                    // with no request and no message.
                    if (AppUtils.isNotEmpty(groups)) {
                        VipGroupAdapter vipAdapter = VipActivity.getVipAdapter(VipActivity.this);
                        Objects.requireNonNull(vipAdapter);
                        VipInfoBean.GroupsBean groupsBean = null;
                        try {
                            groupsBean = vipAdapter.getData().get(vipAdapter.selectedPosition);
                        } catch (Exception unused2) {
                        }
                        if (groupsBean != null) {
                            VipActivity vipActivity = VipActivity.this;
                            Objects.requireNonNull(vipActivity);
                            Intrinsics.checkNotNullParameter(payment, "payment");
                            Intrinsics.checkNotNullParameter(groupsBean, "vipGroup");
                            BaseActivity.showLoading$default(vipActivity, null, false, 3, null);
                            ApiClient.RequestHelper requestHelper = ApiClient.companion;
                            // The body carries only the two ids, group_id and payment_id, with no
                            // price.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("group_id", groupsBean.id);
                            params.put("payment_id", payment.id);
                            // PayResultCallback receives the chosen payment and group along with
                            // the response, and VipErrorCallback receives failures.
                            ApiClient.RequestHelper.requestPost(requestHelper, "user/buyVip", PayBean.class, params,
                                    new PayResultCallback(vipActivity, payment, groupsBean), new VipErrorCallback(vipActivity),
                                    false, false, null, false, 480);
                        }
                    }
                } else {
                    // Reached when no payment row matches selectedPosition.
                    AppUtils.showToast("请选择支付方式");
                }
                return Unit.INSTANCE;
            }

            public PayClickAction() {
                super(1);
            }
        }
        // The pay action is registered last, after all three lists are bound to their adapters.
        AppUtils.throttleClick((RelativeLayout) findCachedView(R.id.ll_pay), 0L, new PayClickAction(), 1);
    }

    @Override
    public void onRightClick() {
        // Opens OrderActivity with "user/balanceOrderList" as its url extra.
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("user/balanceOrderList", "urlRouter");
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("url", "user/balanceOrderList");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Reloads through the base class's loadData and then cancels whatever job is in
        // pendingJob.
        loadData();
        cancelJob(pendingJob);
    }

    // Looks a view up once and keeps it for later calls
    @Override
    public View findCachedView(int id) {
        // The cache is created on the first lookup, so there is no cost until a view is actually
        // requested.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // When an id is not found, null is stored as well, so the next call for that id searches
        // again instead of reusing the miss.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        // The screen layout that every findCachedView id in this class is looked up in.
        return R.layout.activity_vip;
    }

    @Override
    public String getRightText() {
        return "充值记录";
    }

    @Override
    public String getTitleText() {
        return "会员中心";
    }
}
