/*
 * Hosts the app list screen. The overrides supply the layout and top bar title, and onCreate puts
 * the AppListFragment into the frag_content container. That fragment comes from a lazy holder, so
 * it is built once. Views looked up by id are kept in a map, so repeated lookups skip
 * findViewById.
 */
package com.solrifen.media.xgysnewone.ui.appstore;

import android.os.Bundle;
import android.view.View;

import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import app.util.AppUtils;

import java.util.HashMap;
import com.solrifen.media.xgysnewone.R;

public final class AppStoreActivity extends BaseActivity {

    public HashMap viewCache;
    public final Lazy appListFragment = AppUtils.lazy(AppListFactory.INSTANCE);

    @Override
    public View findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        // A null lookup result is stored too, but get returns null for it again, so an id with no
        // view is searched on every call.
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_store;
    }

    @Override
    public String getTopBarTitle() {
        return "应用中心";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getValue builds the fragment on its first read and returns that same fragment
        // afterwards.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_content, (AppListFragment) this.appListFragment.getValue()).commit();
    }
}
