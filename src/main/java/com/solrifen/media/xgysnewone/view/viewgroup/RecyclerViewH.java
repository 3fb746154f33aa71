/*
 * Decides for each gesture whether the list or its scrolling ancestors handle a touch, by
 * comparing horizontal and vertical travel from the down point. The list then handles the event
 * itself as usual.
 */
package com.solrifen.media.xgysnewone.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside a vertically scrolling page: while the finger moves sideways the
 * parents are asked not to take the gesture.
 */
public class RecyclerViewH extends RecyclerView {
    private float downX;
    private float downY;

    public RecyclerViewH(Context context) {
        super(context);
    }

    public RecyclerViewH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewH(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The gesture is claimed on down so an ancestor cannot take it before its
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Travel of 30 sideways and 10 down keeps the gesture, while 10 sideways and 30
                // down releases it to the parent. A tie stays with the list.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                // Up, cancel and any other action release the claim.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
