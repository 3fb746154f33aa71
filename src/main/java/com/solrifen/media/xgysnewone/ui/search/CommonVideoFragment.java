/*
 * A video-results screen with a horizontal row of canvas tabs above a child CVFragment that holds
 * the list. newInstance stores the filters (keywords, order, user, url, tags, categories) as the
 * keywords field and as arguments, which the Lazy fields read through ArgumentReader. initViews
 * sets up the tab row and creates the CVFragment with those filters plus the selected canvas.
 * Afterwards, a tab click or updateOrderBy changes the child's query parameters and calls
 * resetData, instead of creating a new child.
 */
package com.solrifen.media.xgysnewone.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH;
import com.qunidayede.supportlibrary.core.view.BaseFragment;

import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

public final class CommonVideoFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Null until initViews runs; the tab click and updateOrderBy do nothing while it is null.
     */
    public CVFragment cvFragment;

    public HashMap viewCache;

    /**
     * initViews reads this field, not the "keywords" argument, and newInstance sets it only for
     * non-null keywords.
     */
    public String keywords = "";

    /**
     * Each filter is read from the arguments on first access, so setArguments must already have
     * been called.
     */
    public final Lazy userId = AppUtils.lazy(new ArgumentReader(4, this));

    public final Lazy orderBy = AppUtils.lazy(new ArgumentReader(1, this));

    public final Lazy tags = AppUtils.lazy(new ArgumentReader(2, this));
    public final Lazy categories = AppUtils.lazy(new ArgumentReader(0, this));
    public final Lazy url = AppUtils.lazy(new ArgumentReader(3, this));
    public final Lazy canvasList = AppUtils.lazy(CanvasListFactory.INSTANCE);
    /**
     * Built in the constructor because its factory needs this fragment's fields.
     */
    public final Lazy canvasAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Each set bit in the mask makes the matching argument fall back to null
        public static Fragment newInstance$default(Companion companion, String str, String str2, String str3, String str4, String str5, String str6, int i2) {
            if ((i2 & 1) != 0) {
                str = null;
            }
            if ((i2 & 2) != 0) {
                str2 = null;
            }
            if ((i2 & 4) != 0) {
                str3 = null;
            }
            if ((i2 & 8) != 0) {
                str4 = null;
            }
            if ((i2 & 16) != 0) {
                str5 = null;
            }
            if ((i2 & 32) != 0) {
                str6 = null;
            }
            CommonVideoFragment commonVideoFragment = new CommonVideoFragment();
            if (str != null) {
                commonVideoFragment.keywords = str;
            }
            Bundle bundle = new Bundle();
            bundle.putString("user_id", str3);
            bundle.putString("keywords", str);
            bundle.putString("order_by", str2);
            bundle.putString("tags", str5);
            bundle.putString("categories", str6);
            bundle.putString("url", str4);
            commonVideoFragment.setArguments(bundle);
            return commonVideoFragment;
        }
    }

    /** Kotlin callers: a result page for a keyword and sort order. */
    public static Fragment newInstance(String keywords, String orderBy) {
        // 60 is 4+8+16+32, so userId, url, tags and categories are null and only keywords and
        // orderBy are kept.
        return Companion.newInstance$default(Companion, keywords, orderBy, null, null, null, null, 60);
    }

    /** Kotlin callers: every argument, in the order of newInstance$default. */
    public static Fragment newInstance(String keywords, String orderBy, String userId, String url, String tags, String categories) {
        // Mask 0 keeps every argument as passed.
        return Companion.newInstance$default(Companion, keywords, orderBy, userId, url, tags, categories, 0);
    }

    public CommonVideoFragment() {
        final class CanvasAdapterFactory extends Lambda<CanvasAdapter> implements Function0<CanvasAdapter> {
            public CanvasAdapterFactory() {
                super(0);
            }

            @Override
            public CanvasAdapter invoke() {
                // Built once per fragment by the Lazy; the click handler reads the fragment's
                // fields when it runs.
                final CanvasAdapter canvasAdapter = new CanvasAdapter(R.layout.lib_item_canvas_tab);
                // Selecting a canvas tab reloads the video list with that canvas
                canvasAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Store the new position before refreshing so convert highlights the tapped
                    // row.
                    canvasAdapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    String str = canvasAdapter.getData().get(position).canvas;
                    // Re-sends the order_by argument, which replaces any value that updateOrderBy
                    // put in the query parameters earlier.
                    String str2 = (String) CommonVideoFragment.this.orderBy.getValue();
                    if (str2 == null) {
                        str2 = "";
                    }
                    CVFragment fragment = CommonVideoFragment.this.cvFragment;
                    if (fragment != null) {
                        fragment.getQueryParams().put("canvas", str);
                        fragment.getQueryParams().put("order_by", str2);
                        // Reloads the existing child list with the new parameters instead of
                        // creating a new fragment.
                        fragment.resetData();
                    }
                });
                // Loads the three fixed tabs from CanvasListFactory.
                canvasAdapter.setNewData((ArrayList) CommonVideoFragment.this.canvasList.getValue());
                return canvasAdapter;
            }
        }

        this.canvasAdapter = AppUtils.lazy(new CanvasAdapterFactory());
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptied when the view is destroyed so the next view does not get stale views from
            // the cache.
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_video;
    }

    @Override
    public void initViews() {
        // Shows the base fragment's loading indicator while the child list is created.
        BaseFragment.showLoading$default(this, null, true, 1, null);
        int i2 = R.id.rv_orders;
        // Same lazy id-to-view cache as findCachedView in the activity, but lookups go through
        // getView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i2);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i2);
                this.viewCache.put(i2, view);
            } else {
                view = null;
            }
        }
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setAdapter((CanvasAdapter) this.canvasAdapter.getValue());
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        // Adds the 10 dp spacing only once, so running initViews again on the same RecyclerView
        // does not stack decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemDecorationH(AppUtils.dp2px(requireContext(), 10.0f), AppUtils.dp2px(requireContext(), 10.0f)));
        }
        String str = (String) this.userId.getValue();
        String str2 = this.keywords;
        String str3 = (String) this.orderBy.getValue();
        CanvasAdapter canvasAdapter = (CanvasAdapter) this.canvasAdapter.getValue();
        // The selected tab's canvas; with the default selectedPosition of 0 this is the first
        // tab's empty value.
        String str4 = canvasAdapter.getData().get(canvasAdapter.selectedPosition).canvas;
        String str5 = (String) this.tags.getValue();
        String str6 = (String) this.categories.getValue();
        String str7 = (String) this.url.getValue();
        CVFragment cVFragment = new CVFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", str);
        bundle.putString("keywords", str2);
        bundle.putString("order_by", str3);
        bundle.putString("canvas", str4);
        bundle.putString("tags", str5);
        bundle.putString("categories", str6);
        bundle.putString("url", str7);
        cVFragment.setArguments(bundle);
        this.cvFragment = cVFragment;
        // replace removes any CVFragment already in cv_container, so only the newest child is
        // shown.
        getChildFragmentManager().beginTransaction().replace(R.id.cv_container, this.cvFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading indicator when the screen is paused.
        hideLoading();
    }

    public final void updateOrderBy(String s) {
        CVFragment fragment = this.cvFragment;
        if (fragment != null) {
            // A null order becomes "", and nothing happens before initViews has created the child.
            fragment.getQueryParams().put("order_by", s == null ? "" : s);
            fragment.resetData();
        }
    }
}
