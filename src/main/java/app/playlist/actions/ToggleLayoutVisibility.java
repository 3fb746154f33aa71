/*
 * Click-style callback that flips the captured LinearLayout between shown and hidden; the
 * ImageView it receives is ignored.
 */
package app.playlist.actions;

import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 切换布局显示隐藏状态
 */
public final class ToggleLayoutVisibility extends Lambda<Unit> implements Function1<ImageView, Unit> {

    public final LinearLayout layout;

    public ToggleLayoutVisibility(LinearLayout linearLayout) {
        super(1);
        this.layout = linearLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ImageView imageView) {
        // 0 is View.VISIBLE and 8 is View.GONE. Any other state, for example INVISIBLE (4), counts
        // as hidden and becomes VISIBLE.
        if (this.layout.getVisibility() == 0) {
            this.layout.setVisibility(8);
        } else {
            this.layout.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
