/*
 * Creates the thread pool for downloads when the download controller's lazy executor is first
 * read. A cached pool starts threads as needed and reuses idle ones.
 */
package app.media.transfer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final DownloadExecutorFactory INSTANCE = new DownloadExecutorFactory();

    public DownloadExecutorFactory() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        return Executors.newCachedThreadPool();
    }
}
