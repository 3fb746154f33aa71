/*
 * Builds the empty, unbounded FIFO queue where the upload controller parks beans that arrive while
 * another upload is registered.
 */
package app.media.transfer;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadQueueFactory extends Lambda<LinkedBlockingQueue<UploadBean>> implements Function0<LinkedBlockingQueue<UploadBean>> {
    public static final UploadQueueFactory INSTANCE = new UploadQueueFactory();

    public UploadQueueFactory() {
        super(0);
    }

    @Override
    public LinkedBlockingQueue<UploadBean> invoke() {
        return new LinkedBlockingQueue<>();
    }
}
