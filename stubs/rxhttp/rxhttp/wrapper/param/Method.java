// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

/**
 * HTTP methods of a request.
 */
public enum Method {
    GET, HEAD, POST, PUT, PATCH, DELETE
}
