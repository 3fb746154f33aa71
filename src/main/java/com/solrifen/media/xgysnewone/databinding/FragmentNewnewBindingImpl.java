/*
 * Implements the fragment's binding with no variables and no observable fields. The public
 * constructor has mapBindings collect the layout's views into an array, hands them to the abstract
 * binding, clears the tags on the root and two side layouts, and schedules a first rebind. Dirty
 * flags, guarded by the instance lock, only record whether a rebind is pending, and
 * executeBindings just clears them.
 */
package com.solrifen.media.xgysnewone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.solrifen.media.xgysnewone.ui.index.home.PersistentCoordinatorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrifen.media.xgysnewone.R;

public class FragmentNewnewBindingImpl extends FragmentNewnewBinding  {

    /**
     * Pending-work mask: -1 during construction, 1 after invalidateAll, and 0 once executeBindings
     * runs. hasPendingBindings reads it under the same lock.
     */
    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps view ids to slots 3 to 10 of the bindings array that mapBindings fills; slots 0 to
        // 2, read in the constructor, are not listed here.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_banner_single, 3);
        viewIdMap.put(R.id.main_refresh_layout_new, 4);
        viewIdMap.put(R.id.main_coordinator_layout, 5);
        viewIdMap.put(R.id.main_appbar_layout, 6);
        viewIdMap.put(R.id.ll_block_title, 7);
        viewIdMap.put(R.id.tv_title, 8);
        viewIdMap.put(R.id.tabLayoutn, 9);
        viewIdMap.put(R.id.main_feeds_viewpager, 10);
    }

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    public FragmentNewnewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots, indexes 0 to 10, which covers the highest index (10) in viewIdMap.
        // Giving a view an index above 10 would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentNewnewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match viewIdMap. For example, slot 6 holds main_appbar_layout and
        // is passed as the AppBarLayout; a mismatched index fails here with a ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (View) bindings[3], (LinearLayout) bindings[7], (AppBarLayout) bindings[6], (PersistentCoordinatorLayout) bindings[5], (ViewPager) bindings[10], (SmartRefreshLayout) bindings[4], (SlidingTabLayout) bindings[9], (TextView) bindings[8]);
        this.dirtyFlags = -1L;

        this.rootFrameLayout.setTag((Object) null);
        this.leftLayout = (LinearLayout) bindings[0];
        this.leftLayout.setTag((Object) null);
        this.rightLayout = (LinearLayout) bindings[2];
        this.rightLayout.setTag((Object) null);
        // Tags the root view with this binding so it can be retrieved from that view later.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit rather than OR-ing, since this binding tracks no other flag.
            // requestRebind then schedules executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; with no expressions to evaluate, nothing in the views
            // changes.
            this.dirtyFlags = 0;
        }
    }

}
