/*
 * Shows one list screen. On initView it puts the fragment built by BuyListFragmentFactory into the
 * container of activity_buies. It also gives the base activity the layout id and page title.
 */
package com.solrifen.media.xgysnewone.ui.mine.log;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import app.util.AppUtils;

import java.util.HashMap;

/**
 * 已购
 */
public final class BuiesActivity extends BaseActivity {

    /**
     * This kotlin Lazy wraps BuyListFragmentFactory, so the factory runs only on the first
     * getValue() and its result is kept.
     */
    public final Lazy fragment$delegate = AppUtils.lazy(BuyListFragmentFactory.INSTANCE);
    public HashMap viewCache;

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentValue = (Fragment) this.fragment$delegate.getValue();
        // The fragment comes from the lazy delegate, so every later call to initView() reuses that same
        // instance instead of building a new one.
        transaction.replace(R.id.container, fragmentValue).commit();
    }

    /**
     * Looks a view up by id once and keeps it in viewCache. A null lookup is stored too, but
     * because get returns null for it, the next call searches again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buies;
    }

    @Override
    public String getPageTitle() {
        return "视频解锁";
    }
}
