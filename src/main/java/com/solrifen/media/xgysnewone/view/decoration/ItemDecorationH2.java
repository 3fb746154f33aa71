/*
 * Gives each item of a horizontal list its left and right offsets from three separate pixel
 * widths.
 */
package com.solrifen.media.xgysnewone.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a horizontal list with its own start edge, gap between items and end edge (px). */
public class ItemDecorationH2 extends RecyclerView.ItemDecoration {
    private final int start;
    private final int space;
    private final int end;

    public ItemDecorationH2(int start, int space, int end) {
        this.start = start;
        this.space = space;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With start 16, space 8, end 24 and three items, item 0 gets left 16 and right 8, item 1
        // gets right 8, and item 2 gets right 24. A lone item gets both edges.
        outRect.left = position == 0 ? start : 0;
        outRect.right = position == count - 1 ? end : space;
    }
}
