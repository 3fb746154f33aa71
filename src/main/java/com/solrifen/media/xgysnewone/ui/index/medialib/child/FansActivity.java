/*
 * Hosts the fans list. initViews places one FansFragment, built lazily through
 * FansFragmentProvider, into flContentContainer, and getView caches view lookups by id.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.util.AppUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansActivity extends BaseActivity {
    public HashMap viewCache;
    /**
     * The Lazy builds the fragment on the first getValue and returns that same instance
     * afterwards.
     */
    public final Lazy fragment$delegate = AppUtils.lazy(new FansFragmentProvider(this));

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public String getPageTitle() {
        return "粉丝";
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContentContainer, (FansFragment) this.fragment$delegate.getValue()).commit();
    }

    @Override
    public View getView(int i) {
        // Same id cache as the other screens: a null lookup is stored but reads as a miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Supplier for the lazy delegate; the activity argument is not kept, and each invoke builds a
     * new fragment, though the delegate calls it only once.
     */
    public static final class FansFragmentProvider extends Lambda<FansFragment> implements Function0<FansFragment> {
        public FansFragmentProvider(FansActivity fansActivity) {
            super(0);
        }

        @Override
        public FansFragment invoke() {
            int i = FansFragment.defaultIndex;
            return new FansFragment();
        }
    }
}
