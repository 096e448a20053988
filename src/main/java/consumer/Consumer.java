package consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The single background worker that analytics work is handed to. start() creates it once.
 */
public final class Consumer {

    private static ExecutorService executor;

    private Consumer() {
    }

    public static synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "analytics-consumer"));
        }
    }
}
