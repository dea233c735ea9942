// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.exception;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Headers;

/**
 * A response with an unsuccessful status; the error code is the body's error_code when it has
 * one, else the status code.
 */
public class HttpStatusCodeException extends IOException {

    private final int statusCode;
    private final String result;
    private final Headers responseHeaders;

    public HttpStatusCodeException(int statusCode, String message, String result, Headers responseHeaders) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
        this.result = result;
        this.responseHeaders = responseHeaders;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResult() {
        return result;
    }

    public String getErrorCode() {
        try {
            String code = new JSONObject(result).optString("error_code");
            if (code.length() > 0) {
                return code;
            }
        } catch (Exception e) {
            // not JSON
        }
        return String.valueOf(statusCode);
    }
}
