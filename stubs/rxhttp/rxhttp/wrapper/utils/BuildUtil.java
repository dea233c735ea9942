// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.utils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.AbstractParam;

/**
 * Builds request bodies from a request's files.
 */
public class BuildUtil {

    /**
     * The content of the first file as the whole body, typed by the request's Content-Type.
     */
    public static RequestBody buildStreamRequestBody(AbstractParam<?> param, List<UpFile> files) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        String type = param.getHeader("Content-Type");
        MediaType mediaType = type == null ? MediaType.parse("application/octet-stream") : MediaType.parse(type);
        return RequestBody.create(mediaType, files.get(0).getFile());
    }
}
