/*
 * Runs the recharge screen: it loads point product groups from "user/balanceGroupList" into a
 * three-column grid, lists payment methods vertically, and posts "user/buyPoint" with the chosen
 * group and payment ids when pay is tapped. Both adapters and the dialog are built lazily by inner
 * Function0 classes, and the adapter providers also hand the fragment to their adapters. The
 * fragment state shared with them is selectedGroup, which must be set before paying,
 * elapsedSeconds for the countdowns, and the two request jobs, which onDestroyView cancels before
 * clearing the cached views.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.bean.response.WalletBean;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationV;
import com.solrifen.media.xgysnewone.view.text.ImageTextView;
import com.qunidayede.supportlibrary.core.view.BaseFragment;
import com.qunidayede.supportlibrary.utils.GridItemDecoration;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.net.ApiClient;
import app.dialog.callbacks.CustomAlertDialog;
import app.recharge.pay.PayItemClickListener;
import app.recharge.pay.ProductsLoadHandler;
import app.recharge.pay.RechargeErrorHandler;
import app.recharge.pay.RechargeFailureHandler;
import app.recharge.pay.RechargeGroupClickListener;
import app.recharge.pay.PayResponseHandler;
import app.util.AppUtils;
import app.helper.DialogUtils;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.Job;
/**
 * 充值
 */
@SuppressLint("SetTextI18n")
public final class RechargeFragment extends BaseFragment {

    /**
     * Created on first getValue; building it calls requireActivity, so the fragment must be
     * attached at that point.
     */
    public final Lazy loadingDialog = AppUtils.lazyOf(new HistoryVideoFragmentHolder());
    /**
     * Passed through Html.fromHtml so the font color tag styles the link words.
     */
    public final String onlineTipHtml = "支付后未到账，请联系<font color='#ffe7ae'>在线客服</font>";
    public final Lazy payAdapter = AppUtils.lazyOf(new VideoCateFragmentHolderF());
    public final Lazy groupAdapter = AppUtils.lazyOf(new GroupAdapterProvider());
    /**
     * Null until assigned; read through getSelectedGroup, which throws rather than returning null.
     */
    public WalletBean.ProductsBean selectedGroup;
    /**
     * Subtracted by GroupAdapter from each product's countdown_time.
     */
    public int elapsedSeconds;
    public Job payRequest;
    public Job groupRequest;
    /**
     * Maps view ids to found views; created on the first findChildView call.
     */
    public HashMap viewCache;

    /**
     * Appends the group price, or an empty string when it is null, to the builder returned by
     * DialogUtils.newTextBuilder for the price view, then sets the result as its text.
     */
    public static final void showPrice(RechargeFragment fragment, WalletBean.ProductsBean group) {
        TextView tv = (TextView)(fragment.findChildView(R.id.tv_price));
        StringBuilder sb = DialogUtils.newTextBuilder(tv, "tv_price", "实付:￥");
        String p = group.price;
        sb.append(p == null ? "" : p);
        tv.setText(sb.toString());
    }

    public static final PayAdapter getPayAdapter(RechargeFragment fragment) {
        return (PayAdapter)fragment.payAdapter.getValue();
    }
    /**
     * Throws kotlin's UninitializedPropertyAccessException naming "group" when no group has been
     * chosen.
     */
    public static final WalletBean.ProductsBean getSelectedGroup(RechargeFragment fragment) {
        WalletBean.ProductsBean g = fragment.selectedGroup;
        if(g == null) {
            Intrinsics.throwUninitializedPropertyAccessException("group");
            throw null;
        }
        return g;
    }
    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initData() {
        BaseFragment.showLoading$default(this, null, false, 3, null);
        ApiClient.RequestHelper requestHelper = ApiClient.companion;
        HashMap params = DialogUtils.paramMap("type", "point");
        ProductsLoadHandler onSuccess = new ProductsLoadHandler(this);
        RechargeFailureHandler onFailed = new RechargeFailureHandler(this);
        // The job is kept in groupRequest so onDestroyView can cancel it.
        groupRequest = ApiClient.RequestHelper.launchRequest$default(requestHelper, "user/balanceGroupList", WalletBean.ProductsBean.class, params, onSuccess, onFailed, false, false, null, 224);
        RecyclerView mRvGroup = (RecyclerView)(this.findChildView(R.id.rv_group));
        // Checking the count keeps a repeated initData on the same view from stacking spacing
        // decorations.
        if(mRvGroup.getItemDecorationCount() == 0) {
            GridItemDecoration.Builder builder = new GridItemDecoration.Builder(mRvGroup.getContext());
            builder.color(R.color.transparent);
            // Gives 15dp horizontal and 10dp vertical gaps between cells, with no spacing on the
            // outer edges or on the first and last rows.
            builder.horizontalSpacing = AppUtils.dpToPx(mRvGroup.getContext(), 15.0D);
            builder.verticalSpacing = AppUtils.dpToPx(mRvGroup.getContext(), 10.0D);
            builder.includeLastRow = false;
            builder.includeEdge = false;
            builder.includeFirstRow = false;
            mRvGroup.addItemDecoration(new GridItemDecoration(builder));
        }

        mRvGroup.setAdapter((GroupAdapter)(this.groupAdapter.getValue()));
        mRvGroup.setLayoutManager(new GridLayoutManager(mRvGroup.getContext(), 3));
        ImageTextView mTvOnline = (ImageTextView)(this.findChildView(R.id.tvOnline));
        mTvOnline.setText(Html.fromHtml(this.onlineTipHtml));
        // A debounced tap on the online-support text opens the chat screen with default arguments.
        AppUtils.setDebouncedClick(mTvOnline, 0L, new HomeFragmentHolderD(), 1);
        AppUtils.setDebouncedClick((ProgressButton)(this.findChildView(R.id.btnPay)), 0L, new VideoCateFragmentHolderE(), 1);
        RecyclerView rvPay = (RecyclerView)(this.findChildView(R.id.rvPay));
        rvPay.setAdapter((PayAdapter)(this.payAdapter.getValue()));
        rvPay.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        if(rvPay.getItemDecorationCount() == 0) {
            // Adds 5dp spacing between payment rows, only once per view for the same reason as the
            // grid.
            rvPay.addItemDecoration(new ItemDecorationV(AppUtils.dp2px(rvPay.getContext(), 5.0F)));
        }

        TextView mTvbalance = (TextView)(this.findChildView(R.id.tvBalance));
        Intrinsics.checkNotNullExpressionValue(mTvbalance, "tvBalance");
        UserInfoBean b = MyApp.getUserInfo();
        // Shows the cached user's point balance, or empty text when no user info is available.
        mTvbalance.setText(b != null ? b.point : null);
    }

    @Override
    public void initView() {
        AppUtils.setDebouncedClick((ImageTextView)(this.findChildView(R.id.btnRechargeBill)), 0L, new HomeFragmentHolderC(), 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The requests are cancelled so their handlers stop running for a destroyed view. The
        // cache is cleared because it holds views of the old hierarchy, which would otherwise be
        // returned after the view is recreated.
        this.cancelJobs(this.payRequest, this.groupRequest);
        this.clearViewCache();
    }

    /**
     * Returns null when the fragment has no view. An id not found is stored as null, so it is
     * looked up again on the next call.
     */
    public View findChildView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View v = this.getView();
            if(v == null) {
                return null;
            }
            view = v.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Builds the lazily created alert dialog for the fragment's activity.
     */
    final class HistoryVideoFragmentHolder extends Lambda<CustomAlertDialog> implements Function0<CustomAlertDialog> {
        HistoryVideoFragmentHolder() {
            super(0);
        }

        @Override
        public CustomAlertDialog invoke() {
            CustomAlertDialog dialog = new CustomAlertDialog(RechargeFragment.this.requireActivity());
            dialog.build();
            return dialog;
        }
    }

    /**
     * Creates the group adapter with the item_group layout and attaches a click listener that gets
     * both the adapter and the fragment.
     */
    final class GroupAdapterProvider extends Lambda<GroupAdapter> implements Function0<GroupAdapter> {
        // owning fragment, read by the adapter
        final RechargeFragment fragment = RechargeFragment.this;

        GroupAdapterProvider() {
            super(0);
        }

        @Override
        public GroupAdapter invoke() {
            GroupAdapter adapter = new GroupAdapter(this, R.layout.item_group);
            adapter.setOnItemClickListener(new RechargeGroupClickListener(adapter, RechargeFragment.this));
            return adapter;
        }
    }

    /**
     * Creates the payment adapter with the item_pay layout and a click listener that gets only the
     * adapter.
     */
    final class VideoCateFragmentHolderF extends Lambda<PayAdapter> implements Function0<PayAdapter> {
        // owning fragment, read by the adapter
        final RechargeFragment fragment = RechargeFragment.this;

        VideoCateFragmentHolderF() {
            super(0);
        }

        @Override
        public PayAdapter invoke() {
            PayAdapter adapter = new PayAdapter(this, R.layout.item_pay);
            adapter.setOnItemClickListener(new PayItemClickListener(adapter));
            return adapter;
        }
    }

    /**
     * Opens BillActivity when the bill button is tapped.
     */
    final class HomeFragmentHolderC extends Lambda<Unit> implements Function1<ImageTextView, Unit> {
        HomeFragmentHolderC() {
            super(1);
        }

        @Override
        public Unit invoke(ImageTextView view) {
            Context context = RechargeFragment.this.requireContext();
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BillActivity.class);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the chat detail screen with default arguments.
     */
    final class HomeFragmentHolderD extends Lambda<Unit> implements Function1<ImageTextView, Unit> {
        HomeFragmentHolderD() {
            super(1);
        }

        @Override
        public Unit invoke(ImageTextView view) {
            ChatDetailActivity.Companion companion = ChatDetailActivity.launcher;
            Context context = RechargeFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ChatDetailActivity.Companion.start$default(companion, context, null, null, null, null, 30);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the pay button: it reads the selected payment method and the selected group, shows
     * loading, and posts the purchase.
     */
    final class VideoCateFragmentHolderE extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
        VideoCateFragmentHolderE() {
            super(1);
        }

        @Override
        public Unit invoke(ProgressButton button) {
            PayAdapter adapter = RechargeFragment.getPayAdapter(RechargeFragment.this);
            Objects.requireNonNull(adapter);
            PaymentsBean item = null;

            try {
                // The catch turns an out-of-range selection into no payment. For example, an empty
                // method list with selectedPosition 0 throws IndexOutOfBoundsException, item stays
                // null, and no request is sent.
                item = (PaymentsBean) adapter.getData().get(adapter.selectedPosition);
            } catch (Exception e) {
                item = null;
            }
            if(item != null) {
                RechargeFragment fragment = RechargeFragment.this;
                // Throws if the user has not picked a group yet, before any loading is shown.
                WalletBean.ProductsBean group = RechargeFragment.getSelectedGroup(fragment);
                BaseFragment.showLoading$default(fragment, null, false, 3, null);
                ApiClient.RequestHelper requestHelper = ApiClient.companion;
                HashMap params = new HashMap();
                params.put("group_id", group.id);
                params.put("payment_id", item.id);
                PayResponseHandler onSuccess = new PayResponseHandler(fragment, item, group);
                RechargeErrorHandler onFailed = new RechargeErrorHandler(fragment);
                // Storing the job lets onDestroyView cancel it; a second tap replaces the stored
                // reference with the new request.
                fragment.payRequest = ApiClient.RequestHelper.doPostDefaults$default(requestHelper, "user/buyPoint", PayBean.class, params, onSuccess, onFailed, false, false, null, false, 480);
            }

            return Unit.INSTANCE;
        }
    }
}
