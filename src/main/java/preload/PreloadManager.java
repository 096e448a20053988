package preload;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

import app.preload.Preloader;
import loader.PreloadCallback;

/**
 * Two kinds of preloading. The static methods reach a data load started by Preloader, by its id.
 * An instance, made per video screen, collects the play URLs to fetch ahead; this build has no
 * video cache to fetch them into, so the URLs are only kept until release.
 */
public class PreloadManager {

    private final Set<String> urls = new LinkedHashSet<>();

    private PreloadManager() {
    }

    public static PreloadManager create(Context context) {
        return new PreloadManager();
    }

    public static <T> void listenData(int id, PreloadCallback<T> callback) {
        Preloader.<T>listen(id, callback::onLoaded);
    }

    public static void destroy(int id) {
        Preloader.destroy(id);
    }

    public synchronized void preload(String url) {
        if (url != null && !url.isEmpty()) {
            urls.add(url);
        }
    }

    public synchronized void release() {
        urls.clear();
    }
}
