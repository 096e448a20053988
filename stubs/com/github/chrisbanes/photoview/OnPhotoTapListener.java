package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView): a tap on the
 * photo, with x and y as fractions (0..1) of the shown image's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
