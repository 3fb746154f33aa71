/*
 * Builds the empty, unbounded FIFO queue in which the download controller keeps downloads that
 * arrive while another one is registered. The single INSTANCE is handed to a Lazy, so the queue is
 * built on first use.
 */
package app.media.transfer;

import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadQueueFactory extends Lambda<LinkedBlockingQueue<DownloadVideoInfo>> implements Function0<LinkedBlockingQueue<DownloadVideoInfo>> {
    public static final DownloadQueueFactory INSTANCE = new DownloadQueueFactory();

    public DownloadQueueFactory() {
        super(0);
    }

    @Override
    public LinkedBlockingQueue<DownloadVideoInfo> invoke() {
        return new LinkedBlockingQueue<>();
    }
}
