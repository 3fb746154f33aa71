/*
 * Acts as a media scanner client that does nothing on connect. Once a scan completes, it shows a
 * toast saying the gallery was notified, ignoring the scanned path and URI.
 */
package app.media.transfer;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.AppUtils;

public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
    public void onMediaScannerConnected() {
    }

    @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
    public void onScanCompleted(String path, Uri uri) {
        AppUtils.showToast("已通知相册更新");
    }
}
