// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.callback;

/**
 * Upload or download progress: percent, bytes done and total bytes.
 */
public interface ProgressCallback {
    void onProgress(int progress, long currentSize, long totalSize);
}
