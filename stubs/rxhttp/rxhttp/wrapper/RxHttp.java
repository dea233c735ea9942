// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.AbstractParam;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.StreamParam;
import rxhttp.wrapper.progress.ProgressRequestBody;

/**
 * Builds a request, sends it with OkHttp when the returned Observable is subscribed and emits the
 * response body (or the downloaded file's path). An unsuccessful status fails with
 * HttpStatusCodeException.
 */
public abstract class RxHttp<P extends AbstractParam<P>, R extends RxHttp<P, R>> {

    /**
     * Each instance wraps one AbstractParam; the static factories pick the param type and method,
     * and fill the url with String.format only when arguments are given. Nothing is sent until an
     * Observable from asString, asUpload or asDownload is subscribed. The call then runs on the
     * shared static OkHttp client, on the scheduler stored when that as method ran (Schedulers.io
     * by default), so subscribeOn must come before it. A download with range 1000 and content
     * length 9000 sets total 10000 and appends to the file. It reports 15 percent once 500 bytes
     * have arrived, and reports again only when the percent changes.
     */
    private static OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    protected final P param;
    private Scheduler mScheduler = Schedulers.io();

    protected RxHttp(P param) {
        this.param = param;
    }

    public static void setOkHttpClient(OkHttpClient client) {
        sClient = client;
    }

    private static String format(String url, Object... args) {
        return args == null || args.length == 0 ? url : String.format(url, args);
    }

    public static RxHttp_NoBodyParam get(String url, Object... formatArgs) {
        return new RxHttp_NoBodyParam(new NoBodyParam(format(url, formatArgs), Method.GET));
    }

    public static RxHttp_JsonParam postJson(String url, Object... formatArgs) {
        return new RxHttp_JsonParam(new JsonParam(format(url, formatArgs), Method.POST));
    }

    public static RxHttp_JsonParam putJson(String url, Object... formatArgs) {
        return new RxHttp_JsonParam(new JsonParam(format(url, formatArgs), Method.PUT));
    }

    public static RxHttp_FormParam postForm(String url, Object... formatArgs) {
        return new RxHttp_FormParam(new FormParam(format(url, formatArgs), Method.POST));
    }

    public static RxHttp_StreamParam putStream(String url, Object... formatArgs) {
        return new RxHttp_StreamParam(new StreamParam(format(url, formatArgs), Method.PUT));
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R addHeader(String name, String value) {
        param.addHeader(name, value);
        return self();
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return self();
    }

    /** The scheduler the request runs on. */
    public R subscribeOn(Scheduler scheduler) {
        mScheduler = scheduler;
        return self();
    }

    private static Response execute(Request request) throws IOException {
        Response response = sClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            ResponseBody body = response.body();
            String result = body == null ? "" : body.string();
            response.close();
            throw new HttpStatusCodeException(response.code(), response.message(), result, response.headers());
        }
        return response;
    }

    private static String bodyString(Response response) throws IOException {
        try {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } finally {
            response.close();
        }
    }

    public Observable<String> asString() {
        return Observable.fromCallable(() -> bodyString(execute(param.buildRequest()))).subscribeOn(mScheduler);
    }

    /** Sends the request, telling the consumer how much of the body has gone out. */
    public Observable<String> asUpload(Consumer<Progress> progressConsumer) {
        return Observable.fromCallable(() -> {
            Request request = param.buildRequest();
            if (request.body() != null) {
                request = request.newBuilder().method(request.method(), new ProgressRequestBody(request.body(),
                        (progress, current, total) -> {
                            try {
                                progressConsumer.accept(new Progress(progress, current, total));
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                        })).build();
            }
            return bodyString(execute(request));
        }).subscribeOn(mScheduler);
    }

    /**
     * Downloads into destPath; with a range above 0 the transfer resumes from that byte and
     * appends. Emits destPath when done.
     */
    public Observable<String> asDownload(String destPath, long range, Consumer<Progress> progressConsumer) {
        return Observable.fromCallable(() -> {
            Request request = param.buildRequest();
            if (range > 0) {
                request = request.newBuilder().header("Range", "bytes=" + range + "-").build();
            }
            Response response = execute(request);
            try {
                ResponseBody body = response.body();
                long total = body == null ? -1 : body.contentLength();
                if (total >= 0) {
                    total += range;
                }
                File file = new File(destPath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long done = range;
                int last = -1;
                try (InputStream in = body == null ? null : body.byteStream();
                     OutputStream out = new FileOutputStream(file, range > 0)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while (in != null && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        int progress = total > 0 ? (int) (done * 100 / total) : -1;
                        if (progress != last) {
                            last = progress;
                            progressConsumer.accept(new Progress(progress, done, total));
                        }
                    }
                }
                return destPath;
            } finally {
                response.close();
            }
        }).subscribeOn(mScheduler);
    }

    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer) {
        return asDownload(destPath, 0, progressConsumer);
    }
}
