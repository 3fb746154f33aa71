/*
 * Static debug logging under one fixed tag.
 */
package app.log;

import android.util.Log;

/** Debug logging of the app. */
public final class LogUtils {
    private static final String TAG = "xgys";

    private LogUtils() {
    }

    public static void log(String msg) {
        // String.valueOf makes a null message log as "null" instead of failing.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        // Same output as log.
        Log.d(TAG, String.valueOf(msg));
    }
}
