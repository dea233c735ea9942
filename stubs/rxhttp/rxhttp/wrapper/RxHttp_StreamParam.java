// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper;

import java.io.File;

import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.StreamParam;

/**
 * A request whose body is a file's content.
 */
public class RxHttp_StreamParam extends RxHttp<StreamParam, RxHttp_StreamParam> {

    public RxHttp_StreamParam(StreamParam param) {
        super(param);
    }

    /** A file value becomes the body; other values are parameters. */
    @Override
    public RxHttp_StreamParam add(String key, Object value) {
        if (value instanceof File) {
            param.addFile(new UpFile(key, (File) value));
            return this;
        }
        return super.add(key, value);
    }
}
