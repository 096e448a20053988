package preload;

import app.function2.ValueConsumer;
import app.preload.Preloader;

/**
 * Screen-side access to a load started by Preloader, by its id.
 */
public class PreloaderHelper {

    public static <T> void addListener(int id, ValueConsumer<T> listener) {
        Preloader.listen(id, listener);
    }
}
