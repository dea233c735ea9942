// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A form request: url-encoded fields, or a multipart form when it has files or is set so.
 */
public class FormParam extends AbstractParam<FormParam> {

    private boolean mMultipart;

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam setMultiForm() {
        mMultipart = true;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        boolean hasFile = false;
        for (Object value : mParams.values()) {
            hasFile |= value instanceof File;
        }
        if (mMultipart || hasFile) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : mParams.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    // Each file part is typed application/octet-stream in this stub, whatever the
                    // file's name, whereas RxHttp guesses the type from the file name.
                    builder.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    builder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> e : mParams.entrySet()) {
            builder.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build();
    }
}
