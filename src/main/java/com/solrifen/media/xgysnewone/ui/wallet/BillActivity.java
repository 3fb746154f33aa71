/*
 * Screen that hosts the bill list. On creation it swaps a lazily built BillListFragment into the
 * frag_content container and then shows a loading indicator. findCachedViewById memoizes view
 * lookups by id.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import android.os.Bundle;
import android.view.View;

import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import com.solrifen.media.xgysnewone.R;

/**
 * 账单记录
 */
public final class BillActivity extends BaseActivity {
    /**
     * Built by the shared BillFragmentFactory on the first getValue(), so later reads in this
     * activity return the same fragment.
     */
    public final Lazy billFragment = LazyKt.lazy(BillFragmentFactory.INSTANCE);

    /**
     * Created on the first findCachedViewById call and maps each view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public String getTopBarTitle() {
        return "资金明细";
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace() drops whatever fragment the container already holds before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_content, (BillListFragment) billFragment.getValue()).commit();
        showLoading("Loading...", true);
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null reads back as null, so an id that found no view is looked up again on each
        // call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
