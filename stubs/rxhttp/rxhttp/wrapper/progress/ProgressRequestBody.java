// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.callback.ProgressCallback;

/**
 * A request body that reports how much of it has been written.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mBody;
    private final ProgressCallback mCallback;

    public ProgressRequestBody(RequestBody body, ProgressCallback callback) {
        mBody = body;
        mCallback = callback;
    }

    @Override
    public MediaType contentType() {
        return mBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            int lastProgress = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                int progress = total > 0 ? (int) (written * 100 / total) : -1;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mCallback.onProgress(progress, written, total);
                }
            }
        });
        mBody.writeTo(counting);
        counting.flush();
    }
}
