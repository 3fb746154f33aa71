// Stand-in for ByRecyclerView 1.3.6 (com.github.youlookwhat:ByRecyclerView, not served by any
// registry): only the members this app calls (it extends RecyclerView; nothing more is used).
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ByRecyclerView extends RecyclerView {
    public ByRecyclerView(Context context) {
        this(context, null);
    }

    public ByRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
