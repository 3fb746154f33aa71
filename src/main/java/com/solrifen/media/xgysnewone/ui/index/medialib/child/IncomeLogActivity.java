/*
 * Shows the income log by placing one IncomeLogsFragment, built lazily via IncomeLogsFactory, into
 * flContentContainer during onCreate. initViews does nothing, and getView caches view lookups by
 * id.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.os.Bundle;
import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.util.AppUtils;

import java.util.HashMap;

import kotlin.Lazy;

public final class IncomeLogActivity extends BaseActivity {
    public HashMap viewCache;
    public final Lazy logsFragment$delegate = AppUtils.lazy(IncomeLogsFactory.INSTANCE);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on every onCreate, including recreation, and replace removes whatever fragment the
        // container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContentContainer, (IncomeLogsFragment) this.logsFragment$delegate.getValue()).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_log;
    }

    @Override
    public String getPageTitle() {
        return "收益明细";
    }

    @Override
    public void initViews() {
    }

    @Override
    public View getView(int i) {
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
}
