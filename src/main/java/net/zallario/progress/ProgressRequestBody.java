/*
 * Wraps an OkHttp request body so that writing it reports upload progress, while length and media
 * type come straight from the wrapped body. Each real write goes through a new ProgressSink, which
 * counts bytes and calls progressUpdate.
 */
package net.zallario.progress;

import app.util.AppUtils;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {
    
    public final RequestBody requestBody;

    public final Function3<Integer, Long, Long, Unit> progressUpdate;

    public ProgressRequestBody(RequestBody requestBody, Function3<? super Integer, ? super Long, ? super Long, Unit> progressUpdate) {
        this.requestBody = requestBody;
        // ProgressSink invokes this with an Integer percent and two Longs, matching the cast.
        this.progressUpdate = (Function3<Integer, Long, Long, Unit>) progressUpdate;
    }
    public BufferedSink bufferedSink;
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (sink instanceof Buffer) {
            // Writes into an in-memory Buffer skip counting and report no progress.
            requestBody.writeTo(sink);
        } else {
            // A new progress sink for each write: a retry writes to a new sink and counts from 0.
            bufferedSink = AppUtils.buffer(new ProgressSink(this, sink, sink));
            requestBody.writeTo(bufferedSink);
            // Flushing pushes buffered bytes through the ProgressSink, so they are counted before
            // writeTo returns.
            bufferedSink.flush();
        }

    }

}
