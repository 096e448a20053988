package loader;

/**
 * Receives a preloaded result on the main thread; null when there was no preload.
 */
public interface PreloadCallback<T> {

    void onLoaded(T result);
}
