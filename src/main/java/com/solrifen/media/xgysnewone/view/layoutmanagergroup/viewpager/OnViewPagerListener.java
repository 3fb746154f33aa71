package com.solrifen.media.xgysnewone.view.layoutmanagergroup.viewpager;

/**
 * Page events of {@link ViewPagerLayoutManager}.
 */
public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext tells whether the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** A page snapped into place; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
