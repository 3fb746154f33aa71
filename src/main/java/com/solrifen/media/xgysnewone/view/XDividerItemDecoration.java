/*
 * Draws a themed or supplied drawable as a line after each list item except the last, and reserves
 * matching space through item offsets. The same isLast test runs both when reserving space and
 * when drawing, so the last item gets neither. With no drawable, nothing is drawn and all offsets
 * are zero.
 */
package com.solrifen.media.xgysnewone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Like androidx DividerItemDecoration (a divider between items, orientation HORIZONTAL = 0 or
 * VERTICAL = 1), but no divider after the last item.
 */
public class XDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private final int orientation;
    private final Rect bounds = new Rect();

    public XDividerItemDecoration(Context context, int orientation) {
        // The theme's listDivider may be absent, which leaves divider null until setDrawable is
        // called.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view being removed reports NO_POSITION (-1). With an empty adapter, the item count
        // minus one is also -1, so such a view counts as last.
        int position = parent.getChildAdapterPosition(child);
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        c.save();
        int childCount = parent.getChildCount();
        if (orientation == VERTICAL) {
            // With clipToPadding the line spans only the padded content width; otherwise it spans
            // the full width.
            int left = parent.getClipToPadding() ? parent.getPaddingLeft() : 0;
            int right = parent.getClipToPadding() ? parent.getWidth() - parent.getPaddingRight() : parent.getWidth();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding translationY keeps the line attached to an item that is being animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // The line fills the bottom of the space that getItemOffsets reserved: bottom 300
                // with a 2 px drawable draws from 298 to 300.
                int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            int top = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
            int bottom = parent.getClipToPadding() ? parent.getHeight() - parent.getPaddingBottom() : parent.getHeight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                int right = bounds.right + Math.round(child.getTranslationX());
                // Works as in the vertical case but along the right edge, using the drawable's
                // intrinsic width.
                int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Any orientation value other than VERTICAL is treated as horizontal.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
