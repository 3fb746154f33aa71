/*
 * Hosts one WorksListFragment in container_videos and drives its filters from two rows of tabs:
 * canvas (long, short, all) and status (all, published, review, not passed). The canvas choice
 * lives only in the selected flags of its tab views. getCanvasFilter turns those flags back into a
 * filter string, and the listeners copy that string, or a status value, into the fragment's params
 * before resetting it. initViews wires everything in order: the fragment is added first, the
 * canvas tabs are reset to all, the listeners are attached, and then the all-status tab is
 * selected. Views are looked up through a per-activity id cache.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.view.View;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import java.util.HashMap;

public final class WorksManagerActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Lazy, so the fragment added in initViews is the same instance the click listeners reach
     * through getListFragment.
     */
    public final Lazy listFragment$delegate = AppUtils.lazy(ListFragmentFactory.INSTANCE);

    /**
     * Long wins if both long and short are selected, and neither gives "". For example, itv_long
     * selected returns "long", only itv_short selected returns "short", and itv_all alone returns
     * "".
     */
    public static final String getCanvasFilter(WorksManagerActivity activity) {
        String canvas = "";
        TextView itv_long = (TextView)activity._$_findCachedViewById(R.id.itv_long);
        Intrinsics.checkNotNullExpressionValue(itv_long,"itv_long");
        if(itv_long.isSelected()) {
            canvas = "long";
        } else {
            TextView itv_short = (TextView)activity._$_findCachedViewById(R.id.itv_short);
            Intrinsics.checkNotNullExpressionValue(itv_short,"itv_short");
            if(itv_short.isSelected()) {
                canvas = "short";
            }
        }

        return canvas;
    }

    /**
     * Static accessor for the tab listeners, which hold the activity only as Object.
     */
    public static final WorksListFragment getListFragment(WorksManagerActivity activity) {
        return (WorksListFragment)activity.listFragment$delegate.getValue();
    }

    @Override
    public void initViews() {
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container_videos, (WorksListFragment)this.listFragment$delegate.getValue()).commit();
        // Starts on the all tab, whose filter "" matches the fragment's default canvas param, so
        // no filter write is needed here.
        this.resetCanvasTabs();

        // The listener index must match the tab: 0 long, 1 short, 2 all in CanvasTabClickListener.
        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.itv_long), 0L, new CanvasTabClickListener(0,this),1);

        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.itv_short), 0L, new CanvasTabClickListener(1,this),1);

        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.itv_all), 0L, new CanvasTabClickListener(2,this),1);

        TextView tv_all_state=(TextView)this._$_findCachedViewById(R.id.tv_all_state);
        Intrinsics.checkNotNullExpressionValue(tv_all_state,"tv_all_state");
        // Marks the all-status tab without running its listener, so the fragment keeps its default
        // empty status.
        this.selectStatusTab(tv_all_state);

        // Indexes 0 to 3 choose the status list entry inside StatusTabClickListener.
        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.tv_all_state), 0L, new StatusTabClickListener(0,this),1);
        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.tv_published), 0L, new StatusTabClickListener(1,this),1);
        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.tv_review), 0L, new StatusTabClickListener(2,this),1);
        AppUtils.setDebouncedClick((TextView)this._$_findCachedViewById(R.id.tv_not_pass), 0L, new StatusTabClickListener(3,this),1);

    }

    /**
     * Clears all four status tabs, then selects the one equal to textView; a view that matches
     * none of them leaves all four unselected.
     */
    public final void selectStatusTab(TextView textView) {
        TextView tv_all_state = (TextView)this._$_findCachedViewById(R.id.tv_all_state);
        Intrinsics.checkNotNullExpressionValue(tv_all_state,"tv_all_state");
        tv_all_state.setSelected(false);
        TextView tv_published = (TextView)this._$_findCachedViewById(R.id.tv_published);
        Intrinsics.checkNotNullExpressionValue(tv_published,"tv_published");
        tv_published.setSelected(false);
        TextView tv_review = (TextView)this._$_findCachedViewById(R.id.tv_review);
        Intrinsics.checkNotNullExpressionValue(tv_review,"tv_review");
        tv_review.setSelected(false);
        TextView tv_not_pass = (TextView)this._$_findCachedViewById(R.id.tv_not_pass);
        Intrinsics.checkNotNullExpressionValue(tv_not_pass,"tv_not_pass");
        tv_not_pass.setSelected(false);
        if (Intrinsics.areEqual(textView, (TextView)this._$_findCachedViewById(R.id.tv_all_state))){
            TextView textView1 = (TextView)this._$_findCachedViewById(R.id.tv_all_state);
            Intrinsics.checkNotNullExpressionValue(textView1,"tv_all_state");
            textView1.setSelected(true);
        }else if (Intrinsics.areEqual(textView, (TextView)this._$_findCachedViewById(R.id.tv_published))){
            TextView textView1 = (TextView)this._$_findCachedViewById(R.id.tv_published);
            Intrinsics.checkNotNullExpressionValue(textView1,"tv_published");
            textView1.setSelected(true);
        }else if (Intrinsics.areEqual(textView, (TextView)this._$_findCachedViewById(R.id.tv_review))){
            TextView textView1 = (TextView)this._$_findCachedViewById(R.id.tv_review);
            Intrinsics.checkNotNullExpressionValue(textView1,"tv_review");
            textView1.setSelected(true);
        }else if (Intrinsics.areEqual(textView, (TextView)this._$_findCachedViewById(R.id.tv_not_pass))){
            TextView textView1 = (TextView)this._$_findCachedViewById(R.id.tv_not_pass);
            Intrinsics.checkNotNullExpressionValue(textView1,"tv_not_pass");
            textView1.setSelected(true);
        }
    }

    /**
     * Leaves only itv_all selected, so getCanvasFilter returns "" afterwards.
     */
    public final void resetCanvasTabs() {
        TextView itv_all = (TextView)this._$_findCachedViewById(R.id.itv_all);
        Intrinsics.checkNotNullExpressionValue(itv_all,"itv_all");
        itv_all.setSelected(true);
        TextView itv_long = (TextView)this._$_findCachedViewById(R.id.itv_long);
        Intrinsics.checkNotNullExpressionValue(itv_long,"itv_long");
        itv_long.setSelected(false);
        TextView itv_short = (TextView)this._$_findCachedViewById(R.id.itv_short);
        Intrinsics.checkNotNullExpressionValue(itv_short,"itv_short");
        itv_short.setSelected(false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // Unlike the fragment version, there is no root check: a miss asks the activity's own
        // findViewById, and a null result is looked up again next time.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_works_manager;
    }

    @Override
    public String getPageTitle() {
        return "作品管理";
    }

    /**
     * Maps view ids to views; it is filled on demand and never cleared in this class.
     */
    public HashMap viewCache;

}
