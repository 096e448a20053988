/*
 * Wraps Glide so callers can load a url, resource id, Uri, File or wrapped source into an
 * ImageView with a chosen placeholder, optional request options and an optional 300 ms cross-fade.
 * Most public methods are presets that fix a placeholder or transformation and then call either
 * loadAsync or display. loadAsync posts to the view and builds a resized url from the view's
 * measured size before display runs, while the methods that call display directly use the model as
 * given. display issues the Glide request, and the callback and listener variants hand off to
 * ImageLoaderBridge instead.
 */
package com.talvitia.sports.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.FrameAnimator;
import com.talvitia.sports.skin.SkinManager;

import imageloader.ImageLoaderBridge;
import imageloader.ImageSource;
import imageloader.UrlHelper;
import imagecallback.ImageLoadCallback;
import imagecallback.ImageLoadListener;
import l5.DisplayHelper;
import app.transform.BlurTransformation;
import transformations.ColorFilterTransformation;

import java.io.File;

public class ImageLoader {
    /**
     * Builds the resized url from the width and height given, so it calls display at once without
     * waiting for the view to be measured.
     */
    public static void loadSized(Context context, String url, ImageView view, int width, int height) {
        display(context, ImageUrlUtils.buildResizedUrl(url, width, height), view, 0, null, true);
    }
    public static void loadSizedWithPlaceholder(Context context, String url, ImageView view, @DrawableRes int placeholder, int width, int height) {
        display(context, ImageUrlUtils.buildResizedUrl(url, width, height), view, placeholder, null, true);
    }
    /**
     * Loads with the zhj placeholder only while SkinManager reports the current skin as not
     * loaded; otherwise the call does nothing and the view keeps its image.
     */
    public static void loadDefault(Context context, String url, ImageView view) {
        if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
            loadWithPlaceholder(context, url, view, R.drawable.zhj);
        }
    }
    public static void loadWithCallback(Context context, String url, ImageLoadCallback callback) {
        // A null context or an empty url ends the call without invoking the callback.
        if (context == null || TextUtils.isEmpty(url)) return;
        ImageLoaderBridge.loadWithCallback(context, url, DisplayHelper.getTarget(context), callback);
    }
    /**
     * A model counts as a gif only when it is a non-blank String. With a query string, the part
     * before the first '?' only has to contain .gif, so "a.GIF?v=1" and "a.gif.png?v=1" both
     * match. Without a query string, the lowercased url must end in .gif, so "a.gif.png" does not
     * match. Uri, File, resource ids and ImageSource never match.
     */
    private static boolean isGif(Object model) {
        boolean result = false;
        if (model instanceof String) {
            String url = (String) model;
            if (!url.trim().isEmpty()) {
                int sufIndex = url.indexOf("?");
                if (sufIndex != -1) {
                    url = url.substring(0, sufIndex).toLowerCase();
                    result = url.contains(".gif");
                } else {
                    url = url.toLowerCase();
                    result = url.endsWith(".gif");
                }
            }
        }
        return result;
    }
    /**
     * Reads every entry of an array resource as a resource id, with -1 where an entry has none,
     * and recycles the TypedArray only after all reads.
     */
    private static int[] getResourceIds(Context context, int ta) {
        TypedArray typedArray = context.getResources().obtainTypedArray(ta);
        int len = typedArray.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        return resId;
    }
    /**
     * A null context or view, or an Activity that is finishing, ends the call before Glide.with is
     * reached. Any exception thrown while building or starting the request is printed and
     * swallowed, so callers never see a failure.
     */
    @SuppressLint("CheckResult")
    private static void display(Context context, Object model, ImageView view, @DrawableRes int placeholder, RequestOptions options, boolean isCrossFade) {
        if (context == null) return;
        if (view == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        try {
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<Drawable> builder;
            // Strings that UrlHelper recognizes as resource urls are replaced by the source it
            // resolves; every other model goes to Glide unchanged.
            if (model instanceof String && UrlHelper.isResourceUrl((String) model)) {
                builder = requestManager.load(UrlHelper.resolveSource((String) model));
            } else {
                builder = requestManager.load(model);
            }
            if (builder == null) return;
            // Gifs skip the request options and the cross-fade and go straight into the view, with
            // the placeholder also used as the error image.
            if (isGif(model)) {
                builder.placeholder(placeholder).error(placeholder).into(view);
            } else {
                // Options are applied first, then the placeholder and error image from the
                // parameter are set on the builder.
                if (options != null) {
                    builder.apply(options);
                }
                builder.placeholder(placeholder).error(placeholder);
                // With cross-fading enabled, the outgoing drawable fades out over 300 ms while the
                // new image fades in.
                if (isCrossFade) {
                    builder.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
                }
                if (placeholder == 0) {
                    // Without a placeholder the view keeps its current image until the new one is ready
                    builder.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setImageDrawable(resource);
                        }
                        // The view drops the cleared drawable, so it no longer holds a bitmap
                        // that Glide may reuse.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            view.setImageDrawable(placeholder);
                        }
                    });
                } else {
                    builder.into(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Resizes the url to the view's current width and height at the moment it runs, which is why
     * loadAsync calls it from a posted runnable.
     */
    private static void displayWithSize(String url, ImageView view, Context context, int placeholder, RequestOptions options, boolean isCrossFade) {
        String realUrl = ImageUrlUtils.buildResizedUrlForView(url, view);
        display(context, realUrl, view, placeholder, options, isCrossFade);
    }
    public static void loadWithOptions(Context context, String url, ImageView view, @DrawableRes int placeholder, RequestOptions options, boolean isCrossFade) {
        if (context == null || view == null) return;
        // Wrapping the url in ImageSource means display sees a non-String model, so it is never
        // treated as a gif and never resolved a second time.
        ImageSource source = UrlHelper.isResourceUrl(url) ? UrlHelper.resolveSource(url) : new ImageSource(url);
        // A resource url that UrlHelper cannot resolve ends the call.
        if (source == null) return;
        display(context, source, view, placeholder, options, isCrossFade);
    }
    public static void loadGridImage(Context context, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) return;
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int padding = DisplayUtils.dpToPx(12);
        // Two columns separated by three paddings
        int targetSize = (screenWidth - (3 * padding)) / 2;
        // Each cell is blurred, then tinted by the color filter, and decoded at the square target
        // size. Placeholder 0 is passed on, so display routes the result through its custom
        // target.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new BlurTransformation(25, 2), new ColorFilterTransformation(0x29000000))
        ).placeholder(R.drawable.zh2).error(R.drawable.zh2).override(targetSize, targetSize);
        loadAsync(context, url, view, 0, options, true);
    }
    /**
     * Reads the view's scale type before any null check, so view must not be null here.
     */
    public static void loadRounded(Context context, String url, ImageView view, @DrawableRes int placeholder, int radius, boolean fade) {
        RoundedCorners corners = new RoundedCorners(radius);
        RequestOptions options = RequestOptions.bitmapTransform(corners);
        ImageView.ScaleType scaleType = view.getScaleType();
        // For a center-cropping view the transformation is replaced by center crop followed by
        // rounding, so the corners are cut from the cropped image.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.transform(new CenterCrop(), corners);
        }
        loadAsync(context, url, view, placeholder, options, fade);
    }
    public static void loadImage(Context context, String url, ImageView view) {
        loadAsync(context, url, view, 0, null, true);
    }
    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }
    public static void loadEquipmentImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }
    /**
     * Team logos, with the logo placeholder.
     */
    public static void loadLogo(Context context, String url, ImageView view) {
        loadMipmapPlaceholder(context, url, view);
    }
    /**
     * loadTeamLogo and loadMatchTeamLogo both reach loadAsync through loadLogo and
     * loadWithPlaceholder, with the lm mipmap as placeholder.
     */
    public static void loadTeamLogo(Context context, String url, ImageView view) {
        loadLogo(context, url, view);
    }
    public static void loadMatchTeamLogo(Context context, String url, ImageView view) {
        loadLogo(context, url, view);
    }
    /**
     * The raw url, so an animated gif keeps playing.
     */
    public static void loadAnimation(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        loadCrossFade(context, url, view, placeholder);
    }
    public static void loadResource(Context context, @DrawableRes int resId, ImageView view, @DrawableRes int placeholder) {
        loadResourceIdWithPlaceholder(context, resId, view, placeholder);
    }
    public static void loadWithPlaceholder(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        loadAsync(context, url, view, placeholder, null, true);
    }
    public static void loadWithRequestOptions(Context context, String url, ImageView view, @DrawableRes int placeholder, RequestOptions options) {
        loadAsync(context, url, view, placeholder, options, true);
    }
    /**
     * The null checks run now, but the finishing-Activity check in display runs only when the
     * posted runnable executes.
     */
    public static void loadAsync(Context context, String url, ImageView view, @DrawableRes int placeholder, RequestOptions options, boolean isCrossFade) {
        if (context == null) return;
        if (view == null) return;
        // Posted so the view has been measured when the resized url is built
        view.post(() -> {
            displayWithSize(url, view, context, placeholder, options, isCrossFade);
        });
    }
    public static void loadDefaultPlaceholder(Context context, String url, ImageView view) {
        loadWithPlaceholder(context, url, view, R.drawable.zc2);
    }
    public static void loadSizedDefault(Context context, String url, ImageView view, int width, int height) {
        loadSizedWithPlaceholder(context, url, view, R.drawable.zc2, width, height);
    }
    /**
     * Applies a BlurTransformation built from the radius as the only bitmap transformation, with
     * no placeholder.
     */
    public static void loadRoundedCorners(Context context, String url, ImageView view, int radius) {
        BlurTransformation blurTransformation = new BlurTransformation(radius);
        loadAsync(context, url, view, 0, RequestOptions.bitmapTransform(blurTransformation), true);
    }
    public static void loadAltPlaceholder(Context context, String url, ImageView view) {
        loadWithPlaceholder(context, url, view, R.drawable.zh2);
    }
    public static void loadAltPlaceholderLight(Context context, String url, ImageView view) {
        loadWithPlaceholder(context, url, view, R.drawable.zhl);
    }
    public static void loadMipmapPlaceholder(Context context, String url, ImageView view) {
        loadWithPlaceholder(context, url, view, R.mipmap.lm);
    }
    public static void loadSizedMipmap(Context context, String url, ImageView view, int width, int height) {
        loadSizedWithPlaceholder(context, url, view, R.mipmap.lm, width, height);
    }
    /**
     * Builds a frame animation over the drawables listed in the common_refresh array, in array
     * order.
     */
    public static FrameAnimator createRefreshDrawable(Context context, ImageView view) {
        int[] frames = getResourceIds(context, R.array.common_refresh);
        return new FrameAnimator(view, frames, 60, 1);
    }
    public static void loadNoFade(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        // Goes through loadWithOptions, so the url is not resized and the cross-fade is off.
        loadWithOptions(context, url, view, placeholder, null, false);
    }
    public static void loadWithListener(String url, ImageView view, ImageLoadListener listener) {
        ImageLoaderBridge.loadWithListener(url, view, listener);
    }
    public static void loadResourceId(Context context, @DrawableRes int resId, ImageView view) {
        // Resource ids load without a placeholder or cross-fade, so they pass through the custom
        // target in display.
        display(context, resId, view, 0, null, false);
    }
    public static void loadResourceIdWithPlaceholder(Context context, @DrawableRes int resId, ImageView view, @DrawableRes int placeholder) {
        display(context, resId, view, placeholder, null, true);
    }
    /**
     * Uri and File models go to display as given, with no resizing, and are never counted as gifs.
     */
    public static void loadUri(Context context, Uri uri, ImageView view, int placeholder) {
        display(context, uri, view, placeholder, null, true);
    }
    public static void loadFile(Context context, File file, ImageView view, int placeholder) {
        display(context, file, view, placeholder, null, true);
    }
    /**
     * With a raw url, placeholder 0 and no cross-fade, the new image replaces the old one at once
     * through the custom target.
     */
    public static void loadWithoutTransition(Context context, String url, ImageView view) {
        display(context, url, view, 0, null, false);
    }
    public static void loadCrossFade(Context context, String url, ImageView view, int placeholder) {
        display(context, url, view, placeholder, null, true);
    }
    public static void loadMipmapError(Context context, String url, ImageView view) {
        display(context, url, view, R.mipmap.zr, null, true);
    }
    /**
     * These presets differ only in the drawable passed to loadCrossFade as placeholder and error
     * image, and none of them resizes the url.
     */
    public static void loadPlaceholderBn(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zbn);
    }
    public static void loadPlaceholderC2(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zc2);
    }
    public static void loadPlaceholderBi(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zbi);
    }
    public static void loadPlaceholderBz(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zbz);
    }
    public static void loadPlaceholderB9(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zb9);
    }
    public static void loadPlaceholderB6(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zb6);
    }
    public static void loadPlaceholderBx(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zbx);
    }
    public static void loadPlaceholderBy(Context context, String url, ImageView view) {
        loadCrossFade(context, url, view, R.drawable.zby);
    }
}
