package app.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.multiview.NineGridView;

/**
 * Loads the pictures of every nine-grid through the app's image loader.
 */
public class NineGridImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        ImageLoader.load(context, url, imageView);
    }
}
