package progress;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download progress listeners, by address: an image page registers here for the address it
 * shows. A download reports to them when its body is wrapped in ProgressResponseBody with these
 * listeners; the image loading of this app wraps none, so they are kept but not called.
 */
public class ProgressManager2 {
    private static final ProgressManager2 INSTANCE = new ProgressManager2();

    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();

    public static ProgressManager2 getInstance() {
        return INSTANCE;
    }

    private ProgressManager2() {
    }

    public void addListener(String url, ProgressListener listener) {
        if (url == null || listener == null) {
            return;
        }
        listeners.computeIfAbsent(url, key -> new CopyOnWriteArrayList<>()).add(listener);
    }
}
