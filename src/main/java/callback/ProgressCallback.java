package callback;

/**
 * Receives download progress from ProgressInterceptor: bytes per second, bytes read so far and the
 * total length (-1 when unknown).
 */
public interface ProgressCallback {
    void onProgress(int speed, long currentSize, long totalSize) throws Exception;
}
