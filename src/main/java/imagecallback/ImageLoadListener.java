package imagecallback;

import android.graphics.Bitmap;

/**
 * Told how loading an image into a view ended: the bitmap (for a GIF its first frame), or why it
 * failed.
 */
public interface ImageLoadListener {

    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed(String message);
}
