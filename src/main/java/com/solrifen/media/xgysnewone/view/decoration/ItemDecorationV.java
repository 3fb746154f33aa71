/*
 * Sets top and bottom offsets for each item from its adapter position and the state's item count,
 * so the gaps between items sit only below each one.
 */
package com.solrifen.media.xgysnewone.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a vertical list: space between items, edge above the first and below the last (px). */
public class ItemDecorationV extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public ItemDecorationV(int space) {
        // The one-argument form uses a zero edge, so the first item touches the top and the last
        // item has no gap below it.
        this(space, 0);
    }

    public ItemDecorationV(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.top = position == 0 ? edge : 0;
        outRect.bottom = position == count - 1 ? edge : space;
    }
}
