/*
 * Checks that ProgressRequestBody passes all 20000 bytes of the wrapped body to the sink and
 * reports progress to its callback while writing. The callback adds up its first argument and
 * keeps the last second argument, so the test needs those values to sum to the byte count and the
 * last total to equal the content length.
 */
package com.belrebex.qoffice.biz.clouddisk;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

public class ProgressRequestBodyTest {

    @Test
    public void reportsEveryWrittenByteAndTheTotal() throws Exception {
        byte[] data = new byte[20000];
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), data);
        AtomicLong written = new AtomicLong();
        AtomicLong total = new AtomicLong();
        ProgressRequestBody progressBody = new ProgressRequestBody(body, (progress, all) -> {
            written.addAndGet(progress);
            total.set(all);
        });

        Buffer sink = new Buffer();
        progressBody.writeTo(sink);

        assertEquals(20000, sink.size());
        assertEquals(20000, written.get());
        assertEquals(20000, total.get());
    }
}
