/*
 * Shared singleton touch listener that returns false for every event, so touches are never
 * consumed and still reach the view's normal handling.
 */
package app.movie.detail;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener {
    public static final NoopTouchListener INSTANCE = new NoopTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
