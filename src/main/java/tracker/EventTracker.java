package tracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.log.Logger;

/**
 * Counts the IM messages received, per room or per sender key, and logs each one at debug level.
 */
public class EventTracker {

    private static final Map<String, AtomicLong> counts = new ConcurrentHashMap<>();

    public static void record(String roomId, String message) {
        long n = count(roomId);
        Logger.debug("EventTracker", "room " + roomId + " #" + n + ": " + message);
    }

    public static void trackMessage(String key, String message) {
        long n = count(key);
        Logger.debug("EventTracker", "message " + key + " #" + n + ": " + message);
    }

    private static long count(String key) {
        String k = String.valueOf(key);
        AtomicLong counter = counts.get(k);
        if (counter == null) {
            counts.putIfAbsent(k, new AtomicLong());
            counter = counts.get(k);
        }
        return counter.incrementAndGet();
    }
}
