// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request: url, method, headers and parameters; subclasses make the body.
 */
public abstract class AbstractParam<P extends AbstractParam<P>> {

    /**
     * Collects the url, method, headers and parameters. For GET and HEAD, buildRequest puts the
     * parameters into the query and drops the body. Other methods get an empty body when
     * getRequestBody returns null.
     */
    private final String mUrl;
    private final Method mMethod;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    protected final Map<String, Object> mParams = new LinkedHashMap<>();

    public AbstractParam(String url, Method method) {
        mUrl = url;
        mMethod = method;
    }

    @SuppressWarnings("unchecked")
    protected P self() {
        return (P) this;
    }

    public String getUrl() {
        return mUrl;
    }

    public Method getMethod() {
        return mMethod;
    }

    public String getHeader(String name) {
        return mHeaders.get(name);
    }

    public P addHeader(String name, String value) {
        mHeaders.put(name, value);
        return self();
    }

    /** A parameter: a query parameter without a body, else part of the body. */
    public P add(String key, Object value) {
        mParams.put(key, value);
        return self();
    }

    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        HttpUrl url = HttpUrl.get(mUrl);
        RequestBody body = getRequestBody();
        if (mMethod == Method.GET || mMethod == Method.HEAD) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, Object> e : mParams.entrySet()) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            url = builder.build();
            body = null;
        } else if (body == null) {
            body = RequestBody.create(null, new byte[0]);
        }
        Request.Builder builder = new Request.Builder().url(url).method(mMethod.name(), body);
        for (Map.Entry<String, String> e : mHeaders.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }
}
