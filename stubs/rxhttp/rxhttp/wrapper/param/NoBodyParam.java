// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/**
 * A request without a body; its parameters go into the query.
 */
public class NoBodyParam extends AbstractParam<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
