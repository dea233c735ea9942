// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request with a JSON body: the text set, or else the parameters as an object.
 */
public class JsonParam extends AbstractParam<JsonParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String mJson;

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    public JsonParam setJsonParams(String json) {
        mJson = json;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        String json = mJson != null ? mJson : new Gson().toJson(mParams);
        return RequestBody.create(JSON, json);
    }
}
