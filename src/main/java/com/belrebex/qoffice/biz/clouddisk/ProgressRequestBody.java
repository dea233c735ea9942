/*
 * Decorates an OkHttp RequestBody. Content type and length come straight from the wrapped body.
 * writeTo routes the wrapped body's bytes through a counting sink before they reach the real one.
 */
package com.belrebex.qoffice.biz.clouddisk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装上传请求体，每写出一段数据回调一次（本次写出的字节数，总字节数）
 */
public class ProgressRequestBody extends RequestBody {

    public interface CallBack {
        void onProgress(long progress, long total);
    }

    private final RequestBody requestBody;
    private final CallBack callBack;

    public ProgressRequestBody(RequestBody requestBody, CallBack callBack) {
        this.requestBody = requestBody;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // OkHttp lets a body report -1 as its length when unknown; in that case the callback
        // receives -1 as the total.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The chunk is passed on before the callback runs, so each report follows bytes
                // that have already gone downstream. byteCount is this chunk's size, not a running
                // sum; callers add the values to get overall progress.
                super.write(source, byteCount);
                if (callBack != null) {
                    callBack.onProgress(byteCount, total);
                }
            }
        });
        requestBody.writeTo(progressSink);
        // Without this flush, bytes still held in the Okio buffer would never pass through the
        // counting sink, and the last chunk would go neither written nor reported.
        progressSink.flush();
    }
}
