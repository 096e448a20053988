package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for com.github.chrisbanes.photoview.OnOutsidePhotoTapListener (PhotoView): a tap on
 * the view outside the shown image.
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
