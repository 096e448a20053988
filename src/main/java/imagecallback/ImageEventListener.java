/*
 * Callbacks for an image load: progress, the loaded bitmap with its URL, error codes, drag
 * percentages and readiness.
 */
package imagecallback;

import android.graphics.Bitmap;

public interface ImageEventListener{
        void onProgress(int progress);
        void onLoaded(Bitmap bitmap, String url);
        void onError(int errorCode);
        boolean onDrag(float precentX,float percentY);
        void onBitmapReady(Bitmap bitmap, boolean ready);
    }
