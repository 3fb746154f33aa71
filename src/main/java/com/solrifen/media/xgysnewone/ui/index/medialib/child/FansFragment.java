/*
 * Paged list of fans built on BaseListFragment. requestPage writes the current page into a reused
 * parameter map and calls the "video/fansList" endpoint through ApiClient. The two callbacks pass
 * the resulting FansBean list to setData or show the load error. convertItem binds each row's
 * avatar and nickname, and tapping a row's ll_item opens PersonDetailActivity for that fan.
 * findCachedView caches views by id, and onDestroyView clears that cache.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.FansBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationV;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

public final class FansFragment extends BaseListFragment {
    public static final int defaultIndex = 0;
    public HashMap viewCache;
    /**
     * One map is kept for the fragment's lifetime; only the "page" key is set here, so it is
     * overwritten on each request.
     */
    public final Lazy requestParams$delegate = AppUtils.lazy(ParamsMapFactory.INSTANCE);

    @Override
    public void initChildClickIds() {
        // Registering ll_item makes taps on it reach onItemChildClick.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        super.onItemChildClick(baseQuickAdapter, view, i);
        // The position indexes the adapter's data directly, so the row's bean supplies the user_id
        // and nickname passed to the detail screen.
        FansBean fansBean = (FansBean) baseQuickAdapter.getData().get(i);
        PersonDetailActivity.Starter companion = PersonDetailActivity.STARTER;
        Context requireContext = requireContext();
        companion.start(requireContext, fansBean.user_id, fansBean.nickname);
    }

    @Override
    public Job requestPage() {
        ((HashMap) this.requestParams$delegate.getValue()).put("page", String.valueOf(this.page));
        // The loaded callback hands the list to setData; the error callback calls showLoadError
        // instead.
        ListLoadedCallback listLoadedCallback = new ListLoadedCallback();
        LoadErrorCallback loadErrorCallback = new LoadErrorCallback();
        boolean z = false;
        boolean z2 = false;
        return ApiClient.Companion.requestList$default(ApiClient.Companion, "video/fansList", FansBean.class, (HashMap) this.requestParams$delegate.getValue(), listLoadedCallback, loadErrorCallback, z, z2, null, 224);
    }

    @Override
    public void clearViewCache() {
        // Safe to call before any lookup, since the map is created only on first use.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.lib_item_fans;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // 16dp is converted to pixels for the current display before being passed as the spacing.
        return new ItemDecorationV(AppUtils.dp2px(requireContext(), 16.0f));
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Object obj) {
        FansBean fansBean = (FansBean) obj;
        GlideRequests requests = AppUtils.glideWith(this);
        String str = fansBean.avatar;
        // A null avatar is loaded as an empty string.
        if (str == null) {
            str = "";
        }
        RequestBuilder builder = ((RequestManager) requests).asDrawable();
        builder.load(str);
        ((GlideRequest) builder).listAvatarStyle().into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
        baseViewHolder.setText(R.id.tv_title, fansBean.nickname);
    }

    @Override
    public void onDestroyView() {
        // Clearing here stops views from the destroyed layout being returned once a new view is
        // created.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Inner class so it can reach the enclosing fragment to show the error state.
     */
    public final class LoadErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
        public LoadErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Exception exc) {
            FansFragment.this.showLoadError();
            return Unit.INSTANCE;
        }
    }

    /**
     * Inner class so the loaded page goes straight into this fragment's setData.
     */
    public final class ListLoadedCallback extends Lambda<Unit> implements Function1<List<? extends FansBean>, Unit> {
        public ListLoadedCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends FansBean> list) {
            FansFragment.this.setData(list);
            return Unit.INSTANCE;
        }
    }
}
