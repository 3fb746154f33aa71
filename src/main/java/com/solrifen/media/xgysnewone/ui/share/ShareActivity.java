/*
 * Builds the share screen. initViews places the invite log fragment in the container and shows
 * download links in rv_links, with ClipboardItemClickListener on item clicks. onCreate posts to
 * user/shareInfo with a ShareInfoCallback bound to this activity. onStop cancels that request and
 * onStart sends it again, but only when the job was cancelled. Views are cached by id in the
 * activity's own window.
 */
package com.solrifen.media.xgysnewone.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ShareInfoBean;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.net.ApiClient;
import app.share.callback.ClipboardItemClickListener;
import app.share.callback.ShareIgnoreErrorCallback;
import app.share.callback.ShareInfoCallback;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

import java.util.HashMap;

import kotlinx.coroutines.Job;
public final class ShareActivity extends BaseActivity {
    public Job requestJob;
    public ShareInfoBean shareInfo;
    public HashMap _$_findViewCache;
    public final Lazy inviteLogsFragment = AppUtils.lazy(FragmentFactory.INSTANCE);
    public final Lazy linkAdapter;

    public ShareActivity() {
        // The adapter and its click listener are built on the first getValue in initViews, not
        // when the activity is constructed.
        linkAdapter = AppUtils.lazy(new LinkAdapterFactory());
    }

    public static final class LinkAdapterFactory extends Lambda<LinkAdapter> implements Function0<LinkAdapter> {
        public LinkAdapterFactory() {
            super(0);
        }

        @Override
        public final LinkAdapter invoke() {
            LinkAdapter linkAdapter = new LinkAdapter(R.layout.item_share_link);
            BaseQuickAdapter baseQuickAdapter = linkAdapter;
            // The listener receives this factory, not the activity, because the nested class is
            // static and has no outer reference.
            baseQuickAdapter.setOnItemClickListener(new ClipboardItemClickListener(this));
            return linkAdapter;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    public static final void start(Context context) {
        app.helper.DialogUtils.startActivity(context, "context", context, ShareActivity.class);
    }

    @Override
    public void initViews() {
        // replace removes any fragment already in the container, so running this again does not
        // stack copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, (InviteLogsFragment) this.inviteLogsFragment.getValue()).commit();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_links);
        recyclerView.setAdapter((LinkAdapter) this.linkAdapter.getValue());
        // Orientation 1 is vertical, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fired once per onCreate; onStart refetches if a stop cancelled this request.
        this.requestJob = requestShareInfo();
    }

    /** Asks for the share links and invite count; a failure is ignored. */
    private Job requestShareInfo() {
        return ApiClient.Companion.doPost$default(ApiClient.Companion, "user/shareInfo", ShareInfoBean.class, null, new ShareInfoCallback(this),
                ShareIgnoreErrorCallback.INSTANCE, false, false, null, false, 484);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A job that completed normally is not cancelled, so coming back after a successful load
        // does not fetch again; a null job is skipped.
        if (this.requestJob != null && this.requestJob.isCancelled()) {
            this.requestJob = requestShareInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelJob(this.requestJob);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result from findViewById is stored too, but get then returns null again, so a
        // missing id is looked up on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
