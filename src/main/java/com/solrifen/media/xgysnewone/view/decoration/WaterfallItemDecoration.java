package com.solrifen.media.xgysnewone.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cards of a two-column waterfall (px on each side). */
public class WaterfallItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public WaterfallItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
