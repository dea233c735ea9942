// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

import java.io.IOException;

/**
 * A request whose upload size is checked before it is sent.
 */
public interface IUploadLengthLimit {
    void checkLength() throws IOException;
}
