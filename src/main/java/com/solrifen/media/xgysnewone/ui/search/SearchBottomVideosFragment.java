/*
 * Lists videos for a search page, taking the waterfall loading from its parent and supplying only
 * the query parameters, a loading indicator on refresh and a view cache. The "tab" argument is
 * read on the first call to buildQueryParams and mapped to an order_by value that every later
 * request reuses. The cached view lookups are dropped when the view is destroyed.
 */
package com.solrifen.media.xgysnewone.ui.search;

import android.os.Bundle;
import android.view.View;

import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment;
import com.qunidayede.supportlibrary.core.view.BaseFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

import java.util.HashMap;

public final class SearchBottomVideosFragment extends WaterfallVideoListFragment {
    /**
     * Maps view ids to looked-up views; it is created on the first findCachedView call and emptied
     * in onDestroyView, so views of a destroyed layout are not handed out again.
     */
    public HashMap viewCache6;
    public final Lazy orderBy$delegate;
    public static final int defaultIndex = 0;

    public SearchBottomVideosFragment() {
        // Maps the "tab" argument to the order_by value sent with the query
        final class OrderByProvider extends Lambda<String> implements Function0<String> {
            OrderByProvider() {
                super(0);
            }

            @Override
            public String invoke() {
                Bundle arguments = SearchBottomVideosFragment.this.getArguments();
                String tab;
                if (arguments != null) {
                    tab = arguments.getString("tab");
                } else {
                    tab = null;
                }
                int index = SearchBottomVideosFragment.defaultIndex;
                int homeIndex = SearchHomeActivity.defaultIndex;
                // Any tab other than the two named ones, including a missing argument, falls back
                // to "last_month_new"; for example, tab "本月最热" yields "month_new".
                return Intrinsics.areEqual(tab, "最新热播") ? "new"
                        : Intrinsics.areEqual(tab, "本月最热") ? "month_new" : "last_month_new";
            }
        }
        // The lazy wrapper means the arguments are read on first use, not in the constructor, and
        // the result is then fixed for this fragment.
        orderBy$delegate = AppUtils.lazy(new OrderByProvider());
    }

    @Override
    public HashMap<String, String> buildQueryParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        String str = (String) this.orderBy$delegate.getValue();
        // An empty order_by is sent rather than leaving the key out.
        if (str == null) {
            str = "";
        }
        hashMap.put("order_by", str);
        return hashMap;
    }

    @Override
    public void refreshData() {
        // The loading indicator is shown before the parent starts reloading.
        BaseFragment.showLoading$default(this, null, true, 1, null);
        super.refreshData();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache6;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View findCachedView(int i2) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        // Returns null while no view exists; a null result is never served from the cache, because
        // get returns null for it too, so a later call looks it up again.
        View view = (View) this.viewCache6.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache6.put(Integer.valueOf(i2), view);
        }
        return view;
    }
}
