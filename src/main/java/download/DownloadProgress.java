package download;

/**
 * One download progress event: speed, bytes written so far and the total. The last event of a
 * download carries the result (the saved path) instead.
 */
public class DownloadProgress<T> {
    private int speed;
    private long currentSize;
    private long totalSize;
    private int progress;
    private T result;

    public DownloadProgress(int speed, long currentSize, long totalSize) {
        this.speed = speed;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        updateProgress();
    }

    /** The last event: the result only, with no progress counters (0, as RxHttp's own final item). */
    public DownloadProgress(T result) {
        this.result = result;
    }

    /** Adds the bytes a resumed download already had on disk. */
    public void addCurrentOffset(long offset) {
        currentSize += offset;
    }

    public void addTotalOffset(long offset) {
        totalSize += offset;
    }

    public void updateProgress() {
        progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    public int getProgress() {
        return progress;
    }

    public int getSpeed() {
        return speed;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isFinished() {
        return result != null;
    }

    public T getResult() {
        return result;
    }
}
