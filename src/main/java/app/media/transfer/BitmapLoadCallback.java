/*
 * Callback that receives a loaded bitmap, or is told the load failed.
 */
package app.media.transfer;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();
}
