/*
 * Declares the abstract view binding for a fragment layout built from a refresh layout,
 * coordinator, app bar, tabs and pager, and keeps the root frame layout as its only view field. A
 * subclass supplies every mapped view through the constructor, which passes the base arguments on
 * to ViewDataBinding.
 */
package com.solrifen.media.xgysnewone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.solrifen.media.xgysnewone.ui.index.home.PersistentCoordinatorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewnewBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; the subclass clears its tag right after construction.
     */
    @NonNull
    public final FrameLayout rootFrameLayout;

    /**
     * Parameters are positional: FragmentNewnewBindingImpl casts its bindings array into these
     * slots, so reordering them here breaks that call.
     */
    public FragmentNewnewBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout rootFrameLayout,
                                 View dummy,
                                 LinearLayout linearLayout,
                                 AppBarLayout appBarLayout,
                                 PersistentCoordinatorLayout coordinatorLayout,
                                 ViewPager viewPager,
                                 SmartRefreshLayout refreshLayout,
                                 SlidingTabLayout tabLayout,
                                 TextView textView) {
        super(bindingComponent, root, localFieldCount);

        this.rootFrameLayout = rootFrameLayout;
    }
}
