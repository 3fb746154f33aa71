/*
 * Holds a context and a public DownloadManager field; it does no work itself.
 */
package app.media.transfer;

import android.app.DownloadManager;
import android.content.Context;

public final class DownloadHelper {
    
    public final Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    public DownloadManager downloadManager;
}
