/*
 * Callback that loads the image at a position into the given ImageView.
 */
package app.imageviewer;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 加载图片的回调方法
 */
public interface ImageLoader {

    void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView);
}
