// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
// A container that lays out its children like a FrameLayout; pulling down from the top of the
// content past a threshold starts a refresh, which finishRefresh() ends.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    // load more: pulling up at the end of the content calls the listener once until finished
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private boolean noMoreData;
    private boolean enableRefresh = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Starts a refresh as if the user had pulled down; returns false while one is running. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        // The listener runs at once here and no header is drawn; the library first animates its
        // header open and calls onRefresh once it reaches the refreshing state.
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Stops at once here; the library closes its header with an animation after a short
        // minimum time.
        refreshing = false;
        setTranslationY(0f);
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    /** Ends the load and stops further loads until resetNoMoreData(). */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        // Only a flag here; the library also shows its footer's no-more-data state.
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    private void autoLoadMore() {
        if (loadingMore || noMoreData || refreshing || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        loadMoreListener.onLoadMore(this);
    }

    private boolean contentCanScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (enableRefresh && !refreshing && ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                } else if (downY - ev.getY() > touchSlop && !contentCanScrollDown()) {
                    autoLoadMore();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    setTranslationY(Math.max(0f, (ev.getY() - downY) / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && (ev.getY() - downY) / 2f >= getResources().getDisplayMetrics().density * 60f) {
                    autoRefresh();
                } else if (!refreshing) {
                    setTranslationY(0f);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!refreshing) {
                    setTranslationY(0f);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
