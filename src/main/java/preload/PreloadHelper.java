package preload;

import app.function2.ValueConsumer;
import app.preload.Preloader;

/**
 * Screen-side access to a load started by Preloader, by its id.
 */
public class PreloadHelper {

    public static <T> void listen(int id, ValueConsumer<T> consumer) {
        Preloader.listen(id, consumer);
    }

    public static void destroy(int id) {
        Preloader.destroy(id);
    }
}
