/*
 * Works like the purchased-list screen but for "video/loveList": initView puts the lazily built
 * LoveListFragmentFactory fragment into R.id.container of activity_collect. It also gives the base
 * activity the layout and title.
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

//视频收藏
public final class CollectActivity extends BaseActivity{
    /**
     * Holds the fragment factory; the fragment is created on the first getValue() and that same
     * instance is returned after that.
     */
    public final Lazy fragment$delegate = AppUtils.lazy(LoveListFragmentFactory.INSTANCE);
    public HashMap viewCache;

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentValue = (Fragment) this.fragment$delegate.getValue();
        // replace removes whatever fragment the container already holds before it adds this one.
        transaction.replace(R.id.container, fragmentValue).commit();
    }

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
        return R.layout.activity_collect;
    }

    @Override
    public String getPageTitle() {
        return "视频收藏";
    }
}
