package imageloader;

import com.talvitia.sports.common.glide.strategy.ImageStrategy;

/**
 * Holds the image loading strategy the app set at start-up; {@link ImageLoaderBridge} sends loads
 * and saves through it.
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageStrategy strategy;
    private boolean debug;

    private ImageLoader() {
    }

    public ImageLoader setStrategy(ImageStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public ImageStrategy getStrategy() {
        return strategy;
    }

    public ImageLoader setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }
}
