/*
 * Shows the friends invited by the user under the title 好友列表. onCreate posts to user/share, with a
 * ShareLogUpdater bound to this activity as the success callback. onStop cancels the request, and
 * onStart reissues it only when the job was cancelled. The list adapter is built lazily, and views
 * are cached by id.
 */
package com.solrifen.media.xgysnewone.ui.share;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ShareLogBean;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.net.ApiClient;
import app.share.callback.ShareIgnoreErrorCallbackAlt;
import app.share.callback.ShareLogUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

import java.util.HashMap;

import kotlinx.coroutines.Job;
public final class ShareLogActivity extends BaseActivity {
    public Job requestJob;
    public HashMap _$_findViewCache;
    public final Lazy logAdapter;

    public ShareLogActivity() {
        // The adapter is built on the first getValue in initViews. The inner factory keeps a
        // reference to the activity so the adapter can load avatars through it.
        logAdapter = AppUtils.lazy(new LogAdapterFactory());
    }

    public final class LogAdapterFactory extends Lambda<LogAdapter> implements Function0<LogAdapter> {
        public LogAdapterFactory() {
            super(0);
        }

        @Override
        public final LogAdapter invoke() {
            return new LogAdapter(ShareLogActivity.this, R.layout.item_share_log);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_log;
    }

    @Override
    public String getTopBarTitle() {
        return "好友列表";
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_content);
        recyclerView.setAdapter((LogAdapter) this.logAdapter.getValue());
        // The default LinearLayoutManager lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The request is made in onCreate and repeated in onStart if onStop cancelled it.
        this.requestJob = requestFriends();
    }

    /** Asks for the friend list; a failure is ignored. */
    private Job requestFriends() {
        return ApiClient.Companion.doPost$default(ApiClient.Companion, "user/share", ShareLogBean.class, null, new ShareLogUpdater(this),
                ShareIgnoreErrorCallbackAlt.INSTANCE, false, false, null, false, 484);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A job that completed normally is left alone, so returning after a load does not refetch;
        // a null job is skipped.
        if (this.requestJob != null && this.requestJob.isCancelled()) {
            this.requestJob = requestFriends();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here drops the result if the user leaves before it arrives; onStart then
        // makes the request again.
        cancelJob(this.requestJob);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // The lookup searches the activity's window. A missing id is cached as null, so it is
        // searched for again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
