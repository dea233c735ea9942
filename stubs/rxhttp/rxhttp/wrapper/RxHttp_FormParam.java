// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper;

import rxhttp.wrapper.param.FormParam;

/**
 * A form request.
 */
public class RxHttp_FormParam extends RxHttp<FormParam, RxHttp_FormParam> {

    public RxHttp_FormParam(FormParam param) {
        super(param);
    }

    public RxHttp_FormParam setMultiForm() {
        param.setMultiForm();
        return this;
    }
}
