/*
 * Shows the FAQ list. onCreate sends a POST to system/faq, and a FaqListUpdater bound to this
 * activity handles the response. initView sets up the RecyclerView with the lazily made
 * FaqListAdapter and a vertical linear layout. The request Job is kept in a field so that onStop
 * can cancel it and onStart can send it again.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.FaqBean;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import app.chat.FaqListUpdater;
import app.net.ApiClient;
import app.util.AppUtils;

import java.util.HashMap;

import kotlinx.coroutines.Job;
public final class ProblemActivity extends BaseActivity {
    public HashMap viewCache;

    public final Lazy adapter$delegate = AppUtils.lazy(AdapterFactory.INSTANCE);
    /**
     * The current FAQ request. It is null before onCreate and is replaced by a new Job whenever
     * onStart finds the old one cancelled.
     */
    public Job request;

    @Override
    public View findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_content);
        // getValue creates the adapter on its first read, and later reads return the same adapter.
        recyclerView.setAdapter((FaqListAdapter) adapter$delegate.getValue());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.request = requestFaq();
    }

    /** Asks for the FAQ list; its answer fills the list. */
    private Job requestFaq() {
        return ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "system/faq", FaqBean.class, null, new FaqListUpdater(this), null, false, false, null, false, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the FAQ request when the screen stops, so results do not arrive for a stopped
        // activity; onStart restarts it on return if it was cancelled.
        cancelJob(this.request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // At the first onStart, the request sent in onCreate is not cancelled, so it is not sent
        // twice. After a stop has cancelled it, it is sent again.
        if (this.request != null && this.request.isCancelled()) {
            this.request = requestFaq();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    public String getTopBarTitle() {
        return "常见问题";
    }
}
