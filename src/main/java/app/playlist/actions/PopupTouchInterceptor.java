package app.playlist.actions;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of the line-switch popup: lets every touch through to the popup.
 */
public final class PopupTouchInterceptor implements View.OnTouchListener {
    public static final PopupTouchInterceptor INSTANCE = new PopupTouchInterceptor();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the popup handles every touch as usual.
        return false;
    }
}
