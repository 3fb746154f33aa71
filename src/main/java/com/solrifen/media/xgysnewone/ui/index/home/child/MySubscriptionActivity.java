/*
 * Hosts one SubscriptionListFragment in R.id.content, under a titled bar with its left icon made
 * visible. A loading indicator is shown in onCreate and hidden whenever the activity pauses. Views
 * are looked up through an id-keyed cache.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class MySubscriptionActivity extends BaseActivity {

    /**
     * Created on first access, so each activity instance has one list fragment.
     */
    @NotNull
    public final Lazy listFragment = AppUtils.lazy(SubscriptionListFactory.INSTANCE);
    public HashMap viewCache;

    public MySubscriptionActivity() {
        super();
    }

    @Override
    public void initView() {
        // replace puts this fragment in place of whatever already fills R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, (SubscriptionListFragment) this.listFragment.getValue()).commit();
        ImageView imageView = (ImageView) findViewCached(R.id.iv_titleLeftIcon);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_titleLeftIcon");
        // 0 is View.VISIBLE.
        imageView.setVisibility(0);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Shown before super.onCreate runs, so the indicator appears before the base class starts
        // building the screen.
        showLoading("加载中...", true);
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding on pause keeps the indicator from staying up while the activity is in the
        // background.
        hideLoading();
    }

    @Override
    @Nullable
    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        // On a miss, the view is found in the activity and stored in the cache.
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_my_subscription;
    }

    @Override
    @NotNull
    public String getTitleText() {
        return "我的订阅";
    }
}
