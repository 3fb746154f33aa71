/*
 * A logger adapter that takes a format strategy but prints nothing: isLoggable returns false for
 * every call, so no message routed to it reaches Logcat.
 */
package app.common;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public final class FallbackCallback extends AndroidLogAdapter {
    public final FormatStrategy handler;

    public FallbackCallback(FormatStrategy handler, FormatStrategy fallback) {
        super(fallback);
        this.handler = handler;
    }

    @Override
    public boolean isLoggable(int code, String message) {
        return false;
    }
}
