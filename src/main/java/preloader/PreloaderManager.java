package preloader;

import app.function2.ValueConsumer;
import app.preload.Preloader;

/**
 * Screen-side access to a load started by Preloader, by its id.
 */
public class PreloaderManager {

    public static <T> void load(int id, ValueConsumer<T> consumer) {
        Preloader.listen(id, consumer);
    }

    public static void clear(int id) {
        Preloader.destroy(id);
    }
}
