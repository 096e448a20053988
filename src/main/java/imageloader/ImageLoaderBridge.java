package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.talvitia.sports.common.glide.strategy.ImageStrategy;

import imagecallback.ImageLoadCallback;
import imagecallback.ImageLoadListener;

/**
 * Static entry points for loads that report back, handed to the strategy set on
 * {@link ImageLoader}. Before a strategy is set, a load fails at once through its listener.
 */
public class ImageLoaderBridge {

    /**
     * Loads the url into the view with the strategy's default options.
     */
    public static void loadWithListener(String url, ImageView view, ImageLoadListener listener) {
        ImageStrategy strategy = ImageLoader.INSTANCE.getStrategy();
        if (strategy == null) {
            if (listener != null) {
                listener.onLoadFailed("no image strategy set");
            }
            return;
        }
        strategy.loadImage(url, view, listener, strategy.newOptionsBuilder().build());
    }

    /**
     * Saves the image at url into targetDir (the strategy's default folder when null), reporting
     * through the callback.
     */
    public static void loadWithCallback(Context context, String url, String targetDir, ImageLoadCallback callback) {
        ImageStrategy strategy = ImageLoader.INSTANCE.getStrategy();
        if (strategy == null) {
            if (callback != null) {
                callback.onSaveFail("no image strategy set");
            }
            return;
        }
        strategy.saveImage(context, url, targetDir, callback);
    }
}
