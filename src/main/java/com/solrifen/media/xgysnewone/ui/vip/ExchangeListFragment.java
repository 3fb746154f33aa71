/*
 * Paged list of past code exchanges shown inside ExchangeActivity. requestPage sends the base
 * class's current page number to "user/codeLogs". It then either hands the parsed ExchangeLogBean
 * list to setData or shows the load error. convert fills each row with its time label, day count
 * and code. findCachedView memoizes lookups in the fragment's view, and onDestroyView empties that
 * cache so a recreated view never gets stale references.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ExchangeLogBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class ExchangeListFragment extends BaseListFragment {
    /**
     * Map from view id to view for the current view hierarchy, emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Job requestPage() {
        ApiClient.Companion companion = ApiClient.Companion;
        HashMap map = new HashMap<>();
        // The page number travels as a string parameter, so page 2 is sent as "2".
        map.put("page", String.valueOf(page));

        final class PageLoadedCallback extends Lambda<Unit> implements Function1<List<? extends ExchangeLogBean>, Unit> {
            PageLoadedCallback() {
                super(1);
            }

            @Override
            public Unit invoke(List<? extends ExchangeLogBean> list) {
                // Passes the parsed page straight to the base list.
                setData(list);
                return Unit.INSTANCE;
            }
        }

        final class PageFailedCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
            PageFailedCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "it");
                // Any failure only triggers the base class's error display.
                showLoadError();
                return Unit.INSTANCE;
            }
        }

        // Returns the request Job to the base class.
        return ApiClient.Companion.requestList$default(companion, "user/codeLogs", ExchangeLogBean.class, map,
                new PageLoadedCallback(), new PageFailedCallback(), false, false, null, 224);
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Before the view is created or after it is destroyed there is no root, so null is
        // returned and nothing is cached.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so cached views of the destroyed hierarchy are dropped.
        clearViewCache();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_exchange_log;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast is unchecked: a null item passes it and then fails the null check below.
        ExchangeLogBean exchangeLogBean = (ExchangeLogBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(exchangeLogBean, "item");
        baseViewHolder.setText(R.id.tv_timeTag, exchangeLogBean.time_label);
        baseViewHolder.setText(R.id.tv_days, exchangeLogBean.num);
        baseViewHolder.setText(R.id.tv_code, exchangeLogBean.code);
    }
}
