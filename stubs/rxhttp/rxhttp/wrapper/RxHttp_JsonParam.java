// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper;

import rxhttp.wrapper.param.JsonParam;

/**
 * A request with a JSON body.
 */
public class RxHttp_JsonParam extends RxHttp<JsonParam, RxHttp_JsonParam> {

    public RxHttp_JsonParam(JsonParam param) {
        super(param);
    }

    public RxHttp_JsonParam setJsonParams(String json) {
        param.setJsonParams(json);
        return this;
    }
}
