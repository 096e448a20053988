package imageloader;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image url as a Glide model; Glide fetches and caches it under the url.
 */
public class ImageSource extends GlideUrl {

    public ImageSource(String url) {
        super(url);
    }
}
