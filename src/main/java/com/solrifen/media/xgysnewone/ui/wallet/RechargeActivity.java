/*
 * Diamond wallet screen. The static start() opens it from any Context. initViews adds a lazily
 * built RechargeFragment to frag_content and shows a loading indicator. The right-hand top-bar
 * action opens OrderActivity, passing the user/balanceOrderList path as its "url" extra.
 * findCachedViewById memoizes findViewById results by id.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import com.solrifen.media.xgysnewone.R;

/**
 * 钻石充值
 */
public final class RechargeActivity extends BaseActivity {

    /**
     * A null context fails the Kotlin null check and throws before any Intent is built.
     */
    public static final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    public HashMap viewCache;

    /**
     * Built by the shared RechargeFragmentFactory on the first getValue(), then reused.
     */
    public final Lazy rechargeFragment = LazyKt.lazy(RechargeFragmentFactory.INSTANCE);

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public String getRightTitle() {
        return "充值记录";
    }

    @Override
    public void initViews() {
        // add() places the fragment without removing existing ones, so it is skipped when the
        // container already holds a restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frag_content, (RechargeFragment) rechargeFragment.getValue()).commit();
        }
        // The loading indicator is shown whether or not a fragment was added above.
        showLoading("Loading...", true);
    }

    @Override
    public void onRightTitleClick() {
        Intent intent = new Intent(this, OrderActivity.class);
        // The order-list endpoint path is passed under the "url" key.
        intent.putExtra("url", "user/balanceOrderList");
        startActivity(intent);
    }

    @Override
    public String getTopBarTitle() {
        return "钻石钱包";
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null reads back as null, so that id is looked up again.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
