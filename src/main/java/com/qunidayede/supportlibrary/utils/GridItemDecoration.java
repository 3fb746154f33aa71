/*
 * Spaces the cells of a RecyclerView grid evenly and fills those gaps with one colour. The
 * constructor folds the Builder into five values: the four size fields of each axis are summed,
 * and each boolean is the AND of its flags. getItemOffsets uses three helpers to find the item's
 * column count, column and row, then splits the horizontal spacing so every column gets the same
 * width. onDraw paints each visible child's decorated area outside the child's own rectangle, so
 * it covers exactly the offsets. Layout managers other than the two grid types count as one
 * column.
 */
package com.qunidayede.supportlibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing between the cells of a grid (or list) RecyclerView, painted in one colour.
 * The Builder's fields come under several names (callers use different ones): the spacings add
 * up, and an edge or row is spaced unless any of its flags is set to false.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final boolean edge;
    private final boolean firstRow;
    private final boolean lastRow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridItemDecoration(Builder builder) {
        // Sizes add up: horizontalSpan 4 and horSize 6, with the other two at zero, give 10
        // pixels.
        horizontal = builder.horizontalSpan + builder.horizontalSpacing + builder.horizontalSpace + builder.horSize;
        vertical = builder.verticalSpan + builder.verticalSpacing + builder.verticalSpace + builder.verSize;
        // The Builder defaults every flag to true, so a single false among the four turns the
        // outer side spacing off.
        edge = builder.includeEdge && builder.showEdge && builder.showSideLines && builder.drawSideEdges;
        firstRow = builder.includeFirstRow && builder.showFirstLine && builder.showHeadLine
                && builder.showTopEdge && builder.drawTopEdge;
        // Setting noLastDecoration to true also removes the space under the last row.
        lastRow = builder.includeLastRow && builder.showLastLine && builder.showBottomEdge
                && builder.drawBottomEdge && !builder.noLastDecoration;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.colorValue);
    }

    /**
     * Any other layout manager, or none, gives 1, so a vertical list gets one column with the full
     * side spacing.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        return 1;
    }

    /**
     * Grid and staggered params report the real span index. Other params fall back to position %
     * spanCount, which is 0 for a one-column list.
     */
    private static int spanIndex(View view, int position, int spanCount) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        return position % spanCount;
    }

    /**
     * GridLayoutManager's span size lookup counts rows correctly when items span several columns.
     * Other managers get position / spanCount.
     */
    private static int rowOf(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        return position / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = spanCount(parent);
        int column = spanIndex(view, position, spanCount);
        if (edge) {
            // Worked example: horizontal 30 and 3 columns give left/right of 30/10, 20/20 and
            // 10/30. Every gap, the outer ones included, is 30. The multiplication comes before
            // the division so integer rounding loses as little as possible.
            outRect.left = horizontal - column * horizontal / spanCount;
            outRect.right = (column + 1) * horizontal / spanCount;
        } else {
            // Without edges the same 30 over 3 columns gives 0/20, 10/10 and 20/0. Inner gaps stay
            // 30 and the outer sides get nothing.
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        }
        int itemCount = state.getItemCount();
        int row = rowOf(parent, position, spanCount);
        // With no items the last row is 0, so the first row is also the last.
        int lastRowIndex = itemCount > 0 ? rowOf(parent, itemCount - 1, spanCount) : 0;
        // Only the first row gets top space; the rows below are separated by the bottom space of
        // the row above.
        outRect.top = row == 0 && firstRow ? vertical : 0;
        // Every row but the last is followed by vertical space. The last row gets it only when
        // lastRow is set.
        outRect.bottom = row < lastRowIndex || lastRow ? vertical : 0;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The colour defaults to transparent, so unless a colour was set nothing is drawn.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        // One Rect is reused for every child to avoid allocating during drawing.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds are the child's rectangle grown by its decoration offsets and margins;
            // the four strips below fill the difference.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            // The top and bottom strips span the full decorated width. The side strips cover only
            // the child's height, so the corners are not painted twice.
            canvas.drawRect(bounds.left, bounds.top, bounds.right, t, paint);
            canvas.drawRect(bounds.left, b, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, t, l, b, paint);
            canvas.drawRect(r, t, bounds.right, b, paint);
        }
    }

    /** Settings of a GridItemDecoration; sizes in pixels, colours as colour resource ids. */
    public static class Builder {
        private final Context context;
        /**
         * Holds a resolved ARGB colour, not a resource id.
         */
        int colorValue = Color.TRANSPARENT;

        /**
         * Each axis has four size fields. They are summed in the GridItemDecoration constructor,
         * so setting any one of them is enough.
         */
        public int horizontalSpan;
        public int verticalSpan;
        public int horizontalSpacing;
        public int verticalSpacing;
        public int horizontalSpace;
        public int verticalSpace;
        public int horSize;
        public int verSize;

        /**
         * All flags start true; a group of flags switches its spacing on only while every flag in
         * it stays true.
         */
        public boolean includeEdge = true;
        public boolean includeFirstRow = true;
        public boolean includeLastRow = true;
        public boolean showEdge = true;
        public boolean showFirstLine = true;
        public boolean showLastLine = true;
        public boolean showHeadLine = true;
        public boolean showSideLines = true;
        public boolean showTopEdge = true;
        public boolean showBottomEdge = true;
        public boolean drawTopEdge = true;
        public boolean drawBottomEdge = true;
        public boolean drawSideEdges = true;
        public boolean noLastDecoration;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int colorRes) {
            // Turns the colour resource id into a colour value using the Builder's context, which
            // is that context's only use.
            colorValue = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * This method and the two below all forward to color.
         */
        public Builder setColor(int colorRes) {
            return color(colorRes);
        }

        public Builder setColorRes(int colorRes) {
            return color(colorRes);
        }

        public Builder setColorResource(int colorRes) {
            return color(colorRes);
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
