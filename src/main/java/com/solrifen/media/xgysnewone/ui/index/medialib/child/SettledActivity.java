/*
 * Shows the settlement invitation screen: a grid of four fixed rights, a vertical list of levels
 * from the app's system info, and a button that opens a chat. Both adapters are created and filled
 * in the constructor from lazily built lists. initViews attaches them to their RecyclerViews once
 * the layout exists.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SettledActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    /**
     * The lazy holders resolve their lists on the first getValue, which happens in the
     * constructor.
     */
    public final Lazy rightsList$delegate = AppUtils.lazy(RightsListSupplier.INSTANCE);
    public final Lazy levelList$delegate = AppUtils.lazy(LevelListSupplier.INSTANCE);
    /** The adapters the constructor builds, shown by initViews. */
    public RightsAdapter rightsAdapter;
    public LevelAdapter levelAdapter;

    public final class OnGoChatClick extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
        public OnGoChatClick() {
            super(1);
        }

        @Override
        public Unit invoke(ProgressButton progressButton) {
            // Opens ChatDetailActivity from this activity, passing null for the four arguments
            // that follow it.
            ChatDetailActivity.Companion.launch(ChatDetailActivity.launcher, SettledActivity.this, null, null, null, null, 30);
            return Unit.INSTANCE;
        }
    }

    public SettledActivity() {
        (rightsAdapter = new RightsAdapter(R.layout.lib_item_settled_rights)).setNewData((ArrayList) this.rightsList$delegate.getValue());
        (levelAdapter = new LevelAdapter(R.layout.lib_item_settled_level)).setNewData((List) this.levelList$delegate.getValue());
    }

    public static final void start(Context context) {
        // Starts SettledActivity from the given context through the shared helper.
        app.helper.DialogUtils.startActivity(context, "context", context, SettledActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settled;
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Before the layout is set, findViewById gives null and that null is cached; get then
            // returns null, so a later call searches again.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String getTopBarTitle() {
        return "入驻邀请";
    }

    @Override
    public void initViews() {
        // The chat button's click goes through the throttle helper, which runs OnGoChatClick.
        AppUtils.throttleClick((ProgressButton) _$_findCachedViewById(R.id.pb_goChat), 0L, new OnGoChatClick(), 1);
        RecyclerView rights = (RecyclerView) _$_findCachedViewById(R.id.rv_rights);
        // Four columns with four rights put them all in a single row.
        rights.setLayoutManager(new GridLayoutManager(this, 4));
        rights.setAdapter(rightsAdapter);
        RecyclerView levels = (RecyclerView) _$_findCachedViewById(R.id.rv_levels);
        levels.setLayoutManager(new LinearLayoutManager(this));
        levels.setAdapter(levelAdapter);
    }
}
