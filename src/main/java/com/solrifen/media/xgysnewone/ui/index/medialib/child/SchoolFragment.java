/*
 * Shows a two-column grid of AdBean items fetched in a single request from the video/institute
 * endpoint, with load-more switched off. Request parameters come from a lazily built map. Results
 * and failures go straight to didRequestComplete or didRequestError, with no loading indicator.
 * Each cell loads the item's content string as an image URL through Glide into iv_pic and clips it
 * to a rounded outline. Tapping the image passes the tapped AdBean to UrlRouter.openAd. Views
 * found by id are cached, and the cache is emptied in onDestroyView.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.media.transfer.RoundCornerOutline;
import app.media.transfer.UrlRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.qunidayede.supportlibrary.utils.GridItemDecoration;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.image.GlideRequest;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;
public final class SchoolFragment extends BaseListFragment<AdBean> {
    /**
     * Id-to-view cache. It is created on the first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Request parameters. The Lazy is built from ParamsMapFactory and read as a HashMap in
     * requestPage.
     */
    public final Lazy paramsMap$delegate = AppUtils.lazy(ParamsMapFactory.INSTANCE);

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss or a cached null triggers a new search of the fragment's view. If there is no
        // view yet, null is returned and nothing is stored.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_portrait;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two spans per row, matching the column spacing set up in getItemDecoration.
        return new GridLayoutManager(requireContext(), 2);
    }

    @Override
    public int getPaddingLeft() {
        // 10 dp of side padding, the same value getPaddingRight returns for the other edge.
        return AppUtils.dp2px(getContext(), 10.0f);
    }

    @Override
    public int getPaddingRight() {
        return AppUtils.dp2px(getContext(), 10.0f);
    }

    @Override
    public Job requestPage() {
        ApiClient.RequestHelper requestHelper = ApiClient.Companion;
        // Kotlin's Lazy yields one value, so every request reuses the same map instance.
        HashMap hashMap = (HashMap) this.paramsMap$delegate.getValue();
        // No loader is shown here, so the callbacks only report the outcome to the base list.
        Function1<List<? extends AdBean>, Unit> onSuccess = list -> {
            didRequestComplete(list);
            return Unit.INSTANCE;
        };
        Function1<Exception, Unit> onError = error -> {
            didRequestError();
            return Unit.INSTANCE;
        };
        return ApiClient.RequestHelper.launchRequest$default(requestHelper, "video/institute", AdBean.class, hashMap, onSuccess, onError, false, false, null, 224);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AdBean adBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(adBean, "item");
        ImageView view = (ImageView) baseViewHolder.getView(R.id.iv_pic);
        com.qunidayede.supportlibrary.image.GlideRequests requests = AppUtils.glideWith(requireContext());
        String str = adBean.content;
        // A null content becomes an empty URL rather than a null load.
        String url = str == null ? "" : str;
        RequestBuilder builder = ((com.bumptech.glide.RequestManager) requests).asDrawable();
        builder.load(url);
        ((GlideRequest) builder).applyDefaultOptions().into(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // clip the image to rounded corners
        view.setOutlineProvider(new RoundCornerOutline(8.0d));
        view.setClipToOutline(true);
    }

    @Override
    public void initChildClickIds() {
        // Registering iv_pic is what lets taps on it reach onItemChildClick.
        addChildClickViewIds(R.id.iv_pic);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemChildClick(baseQuickAdapter, view, position);
        // position indexes the adapter's current data list, so this is the AdBean bound to the
        // tapped cell.
        AdBean adBean = (AdBean) baseQuickAdapter.getData().get(position);
        UrlRouter.Companion companion = UrlRouter.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        companion.openAd(requireContext, adBean);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.color(R.color.bg1);
        // 8 dp gaps between columns and between rows, with no spacing drawn on the outer top,
        // bottom or side edges.
        builder.horizontalSpace = AppUtils.dpToPx(getContext(), 8.0d);
        builder.verticalSpace = AppUtils.dpToPx(getContext(), 8.0d);
        builder.showTopEdge = false;
        builder.showBottomEdge = false;
        builder.includeEdge = false;
        return new GridItemDecoration(builder);
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache after teardown stops lookups from returning views of the destroyed
        // hierarchy.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
