/*
 * Shows a paged list of followed anchors, each with an avatar, name, fan count and work count.
 * requestPage writes the current page into paramsMap and posts it to "video/favoriteAnchorList".
 * Results go to setData, and failures go to showLoadError. Tapping an item opens
 * PersonDetailActivity. While the view exists and the fragment has started, an EventSubscription
 * from EventBus calls resetData.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import app.net.ApiClient;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationV;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public final class SubscriptionListFragment extends BaseListFragment<ActorBean> {

    @NotNull
    public final Lazy paramsMap = AppUtils.lazy(ParamsMapProvider.INSTANCE);
    public HashMap viewCache;

    @Override
    public void initChildClickIds() {
        // Only clicks on ll_item reach onItemChildClick.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemChildClick(baseQuickAdapter, view, i2);
        // The clicked position indexes the adapter's data. The detail screen gets that item's
        // user_id and nickname.
        ActorBean actorBean = (ActorBean) baseQuickAdapter.getData().get(i2);
        PersonDetailActivity.Starter starter = PersonDetailActivity.starter;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        starter.start(requireContext, actorBean.user_id, actorBean.nickname);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull ActorBean actorBean) {
        String str;
        ActorBean actorBean2 = actorBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(actorBean2, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_blogger_head);
        GlideRequests imageLoader = AppUtils.glideWith(this);
        String str2 = actorBean2.avatar;
        // A null avatar is loaded as an empty string.
        if (str2 == null) {
            str = "";
        } else {
            str = str2;
        }
        RequestBuilder requestBuilder = ((RequestManager) imageLoader).asDrawable();
        requestBuilder.load(str);
        ((GlideRequest) requestBuilder).crossFade().into(imageView);
        baseViewHolder.setText(R.id.tv_blogger_name, String.valueOf(actorBean2.nickname));
        // For example, fans 120 shows "粉丝: 120". The works count is formatted the same way.
        baseViewHolder.setText(R.id.tv_fenshi, "粉丝: " + actorBean2.fans);
        baseViewHolder.setText(R.id.tv_zuozhu, "作品: " + actorBean2.resource_num);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.home_item_subscription_list;
    }

    @Override
    @NotNull
    public Job requestPage() {
        ((HashMap) this.paramsMap.getValue()).put("page", String.valueOf(this.page));
        // Each page's results go to setData.
        final class SuccessCallback extends Lambda<Unit> implements Function1<List<? extends ActorBean>, Unit> {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Unit invoke(List<? extends ActorBean> list) {
                SubscriptionListFragment.this.setData((List) list);
                return Unit.INSTANCE;
            }
        }
        // On any exception, the load error state is shown.
        final class ErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
            ErrorCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Exception exc) {
                Intrinsics.checkNotNullParameter(exc, "it");
                SubscriptionListFragment.this.showLoadError();
                return Unit.INSTANCE;
            }
        }
        // Returns the Job of the posted request, which BaseListFragment receives from requestPage.
        return ApiClient.RequestHelper.post$default(ApiClient.requestHelper, "video/favoriteAnchorList", ActorBean.class, (HashMap) this.paramsMap.getValue(), new SuccessCallback(), new ErrorCallback(), false, false, null, 224);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Vertical spacing of 12dp and 13dp, converted to pixels for this context.
        return new ItemDecorationV(AppUtils.dp2px(requireContext(), 12.0f), AppUtils.dp2px(requireContext(), 13.0f));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        // Nothing to clear when no lookup has run yet.
        if (hashMap == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            // Without a root view, null is returned and nothing is cached.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The EventBus registration ends with the view; onStart registers again if it returns.
        EventBus.getDefault().unregister(this);
        // The unregister happens before super.onDestroyView runs.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second registration, so an existing one is kept.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventSubscription(@NotNull EventSubscription eventSubscription) {
        Intrinsics.checkNotNullParameter(eventSubscription, "event");
        // A subscription change refreshes the list.
        resetData();
    }
}
