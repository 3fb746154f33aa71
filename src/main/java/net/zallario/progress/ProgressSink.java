/*
 * Forwarding sink that counts the bytes written through it and, after each write, reports the
 * running percentage, that write's size and the body's total length to the owning body's
 * progressUpdate.
 */
package net.zallario.progress;

import app.util.AppUtils;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressSink extends ForwardingSink {
    public long bytesWritten;
    public final Sink delegate;
    public final Lazy lazyLength;
    public final ProgressRequestBody body;

    public ProgressSink(final ProgressRequestBody body, Sink delegate, Sink sink) {
        super(sink);
        this.body = body;
        this.delegate = delegate;
        // Asks the body for its length once, through a Kotlin lazy, rethrowing an IOException as a
        // RuntimeException.
        final class ContentLengthSupplier extends Lambda<Long> implements Function0<Long> {

            public ContentLengthSupplier() {
                super(0);
            }

            @Override
            public Long invoke() {
                try {
                    return body.contentLength();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        this.lazyLength = AppUtils.lazy(new ContentLengthSupplier());
    }

    public final long contentLength() {
        return ((Number) lazyLength.getValue()).longValue();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Bytes are forwarded before they are counted, so a failing write throws without advancing
        // progress.
        super.write(source, byteCount);
        bytesWritten += byteCount;
        // Integer division truncates: 500 of 2000 bytes gives 25, and 1999 of 2000 gives 99.
        long progress = bytesWritten * 100 / contentLength();
        AppUtils.log(bytesWritten + "---" + contentLength() + "--" + progress);
        body.progressUpdate.invoke((int) progress, byteCount, contentLength());
    }
}
