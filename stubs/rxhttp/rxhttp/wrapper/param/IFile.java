// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

import java.io.File;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;

/**
 * A request that carries files.
 */
public interface IFile<P> {

    P addFile(UpFile upFile);

    P removeFile(String key);

    P setUploadMaxLength(long maxLength);

    P setProgressCallback(ProgressCallback callback);

    default P addFile(String key, File file) {
        return addFile(new UpFile(key, file));
    }
}
