/*
 * Builds a request parameter whose body streams a list of upload files, optionally wrapped so that
 * upload progress is reported. Callers add or remove files by key before getRequestBody runs, and
 * checkLength compares the files' summed length against a maximum that can be set and starts at
 * Integer.MAX_VALUE bytes.
 */
package rxhttp.wrapper.param;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.progress.ProgressRequestBody;
import rxhttp.wrapper.utils.BuildUtil;

public class StreamParam extends AbstractParam<StreamParam> implements IUploadLengthLimit, IFile<StreamParam> {

    /**
     * Stays null until the first addFile, so null and empty both mean no files.
     */
    protected List<UpFile> mFileList;
    protected ProgressCallback mCallback;

    private long uploadMaxLength = Integer.MAX_VALUE;

    public StreamParam(String url, Method method) {
        super(url, method);
    }


    @Override
    public final StreamParam setProgressCallback(ProgressCallback progressCallback) {
        mCallback = progressCallback;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        // With no files, the method returns null rather than an empty body.
        if (!hasFile()) return null;
        RequestBody requestBody = BuildUtil.buildStreamRequestBody(this, mFileList);
        // The body is wrapped only when a callback is set and a body was actually built; otherwise
        // the plain body, or null, is returned.
        if (mCallback == null || requestBody == null) return requestBody;
        return new ProgressRequestBody(requestBody, mCallback);
    }

    @Override
    public StreamParam addFile(@NonNull UpFile upFile) {
        List<UpFile> fileList = mFileList;
        if (fileList == null) {
            fileList = mFileList = new ArrayList<>();
        }
        fileList.add(upFile);
        return this;
    }

    @Override
    public StreamParam removeFile(String key) {
        List<UpFile> fileList = mFileList;
        // A null key or an absent list leaves the files unchanged.
        if (fileList == null || key == null) return this;
        // Removing through the iterator lets every match go in one pass, so two files with key "a"
        // are both removed.
        Iterator<UpFile> ite = fileList.iterator();
        while (ite.hasNext()) {
            if (key.equals(ite.next().getKey())) {
                ite.remove();
            }
        }
        return this;
    }

    private boolean hasFile() {
        List<UpFile> fileList = mFileList;
        return fileList != null && fileList.size() > 0;
    }

    /**
     * 获取文件总字节数
     *
     * @return 文件总字节数
     */
    private long getTotalFileLength() {
        List<UpFile> fileList = mFileList;
        if (fileList == null) return 0L;
        long totalLength = 0L;
        for (UpFile file : fileList) {
            // Null entries are skipped, so files of 100 bytes, 250 bytes and a null entry add up
            // to 350.
            if (file == null) continue;
            totalLength += file.length();
        }
        return totalLength;
    }

    @Override
    public StreamParam setUploadMaxLength(long maxLength) {
        this.uploadMaxLength = maxLength;
        return this;
    }

    @Override
    public void checkLength() throws IOException {
        long totalLength = getTotalFileLength();
        // A total equal to the maximum passes, while a total of 350 against a maximum of 300
        // throws.
        if (totalLength > uploadMaxLength) {
            throw new IOException("The current total file length is " + totalLength + " byte, "
                    + "this length cannot be greater than " + uploadMaxLength + " byte");
        }
    }
}
