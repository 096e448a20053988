package app.preload;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.function2.ValueConsumer;
import app.function2.ValueSupplier;

/**
 * Starts a load ahead of the screen that needs it. preload runs the supplier on a worker thread
 * and returns an id above 0; the screen later listens with that id and gets the result on the main
 * thread, at once when it is already there. An id with no load (never started, or destroyed) gets
 * null, so the screen falls back to its own request.
 */
public class Preloader {

    private static final AtomicInteger nextId = new AtomicInteger(0);
    private static final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final class Task {
        boolean done;
        Object result;
        final List<ValueConsumer<Object>> listeners = new ArrayList<>();
    }

    public static <T> int preload(final ValueSupplier<T> supplier) {
        final int id = nextId.incrementAndGet();
        final Task task = new Task();
        tasks.put(id, task);
        executor.execute(() -> {
            Object result = null;
            try {
                result = supplier.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<ValueConsumer<Object>> waiting;
            synchronized (task) {
                task.result = result;
                task.done = true;
                waiting = new ArrayList<>(task.listeners);
                task.listeners.clear();
            }
            for (ValueConsumer<Object> listener : waiting) {
                deliver(listener, result);
            }
        });
        return id;
    }

    @SuppressWarnings("unchecked")
    public static <T> void listen(int id, ValueConsumer<T> consumer) {
        ValueConsumer<Object> listener = (ValueConsumer<Object>) consumer;
        Task task = tasks.get(id);
        if (task == null) {
            deliver(listener, null);
            return;
        }
        synchronized (task) {
            if (!task.done) {
                task.listeners.add(listener);
                return;
            }
        }
        deliver(listener, task.result);
    }

    public static void destroy(int id) {
        tasks.remove(id);
    }

    private static void deliver(final ValueConsumer<Object> listener, final Object result) {
        mainHandler.post(() -> listener.accept(result));
    }
}
