/*
 * Builds the empty map from task id to running download runnable. The download controller checks
 * this map to tell whether a download is in progress.
 */
package app.media.transfer;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadTaskMapFactory extends Lambda<HashMap<String, DownloadRunnable>> implements Function0<HashMap<String, DownloadRunnable>> {
    public static final DownloadTaskMapFactory INSTANCE = new DownloadTaskMapFactory();

    public DownloadTaskMapFactory() {
        super(0);
    }

    @Override
    public HashMap<String, DownloadRunnable> invoke() {
        return new HashMap<>();
    }
}
