// Stand-in for RxHttp (rxhttp.wrapper), not served: no registry artifact. Requests run on OkHttp.
package rxhttp.wrapper.entity;

/**
 * Progress of a transfer: percent (0 to 100), bytes done and total bytes.
 */
public class Progress {
    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
