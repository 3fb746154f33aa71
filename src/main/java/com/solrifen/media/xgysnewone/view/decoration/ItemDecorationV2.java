package com.solrifen.media.xgysnewone.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a vertical list: the same gap below every item, the last included (px). */
public class ItemDecorationV2 extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecorationV2(int space) {
        this.space = space;
    }

    public ItemDecorationV2(float space) {
        this((int) space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
