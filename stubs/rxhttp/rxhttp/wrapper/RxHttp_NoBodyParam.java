// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper;

import rxhttp.wrapper.param.NoBodyParam;

/**
 * A request without a body.
 */
public class RxHttp_NoBodyParam extends RxHttp<NoBodyParam, RxHttp_NoBodyParam> {

    public RxHttp_NoBodyParam(NoBodyParam param) {
        super(param);
    }
}
