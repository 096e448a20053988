/*
 * Implements the picture library's ImageEngine with Glide, as a lazily created singleton. Every
 * load method first checks the context with ActivityCompatHelper and makes no request when the
 * check fails.
 */
package com.talvitia.sports.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.talvitia.sports.baselib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageEngine implements ImageEngine {

  private static GlideImageEngine instance;

  public static GlideImageEngine getInstance() {
    // The second null check inside the lock stops two threads that both saw null from each
    // building an instance.
    if (instance == null) {
      synchronized (GlideImageEngine.class) {
        if (instance == null) {
          instance = new GlideImageEngine();
        }
      }
    }
    return instance;
  }

  private GlideImageEngine() {

  }

  @Override
  public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    if (!ActivityCompatHelper.assertValidRequest(context)) {
      return;
    }
    // An empty url shows R.drawable.zhj instead of loading nothing.
    Glide.with(context)
        .load(TextUtils.isEmpty(url) ? R.drawable.zhj : url)
        .into(imageView);
  }

  @Override
  public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
    if (!ActivityCompatHelper.assertValidRequest(context)) {
      return;
    }
    // Loads a static bitmap at the given maxWidth by maxHeight size.
    Glide.with(context)
        .asBitmap()
        .override(maxWidth, maxHeight)
        .load(url)
        .into(imageView);
  }

  @Override
  public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    if (!ActivityCompatHelper.assertValidRequest(context)) {
      return;
    }
    // Decodes at 180 by 180, then sizeMultiplier 0.5 halves that to 90 by 90 before
    // center-cropping and rounding the corners with radius 8 px.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .override(180, 180)
        .sizeMultiplier(0.5f)
        .transform(new CenterCrop(), new RoundedCorners(8))
        .placeholder(R.drawable.ps_image_placeholder)
        .into(imageView);
  }

  @Override
  public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    if (!ActivityCompatHelper.assertValidRequest(context)) {
      return;
    }
    // Grid thumbnails are 200 by 200 and center-cropped, with the same placeholder as album
    // covers.
    Glide.with(context)
        .load(url)
        .override(200, 200)
        .centerCrop()
        .placeholder(R.drawable.ps_image_placeholder)
        .into(imageView);
  }

  @Override
  public void pauseRequests(Context ctx) {
    // Pauses, or below resumes, all requests in the Glide request manager for ctx; unlike the
    // loads, no context check is made.
    Glide.with(ctx).pauseRequests();
  }

  @Override
  public void resumeRequests(Context ctx) {
    Glide.with(ctx).resumeRequests();
  }

}
