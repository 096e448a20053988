/*
 * Loads images from URLs into the four compound-drawable sides of a PowerTextView with Glide,
 * implementing PowerTextView.DrawableLoader. Each load method reads that side's size spec from the
 * view and builds request options that use one fallback image as both placeholder and error, with
 * an override to that size. It then starts a request whose target writes every result back through
 * the matching side setter. The four methods differ only in which spec, tag id and setter they
 * use.
 */
package com.talvitia.sports.widget;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvitia.sports.baselib.R;

public class GlideDrawableLoader implements PowerTextView.DrawableLoader {

    /**
     * Ties each request to the PowerTextView, so Glide manages it with that view. Each side keeps
     * its request under its own tag, so loading one side does not clear another side's request.
     * Subclasses supply the callbacks that write into one side.
     */
    private abstract static class DrawableViewTarget extends CustomViewTarget<PowerTextView, Drawable> {
        public DrawableViewTarget(@NonNull PowerTextView dzTextView, @IdRes int tagId) {
            super(dzTextView);
            // When into() is called, Glide looks up the earlier request stored under this tag and
            // clears it, so a second load on the same side cancels the first rather than both
            // writing to it.
            useTagId(tagId);
        }
    }

    @Override
    public void loadTop(String url, PowerTextView textView) {
        // The side's spec fixes the decode size: override makes Glide decode to bounds.width by
        // bounds.height pixels, for example 48 by 48, instead of waiting to measure the whole text
        // view as a view target otherwise would.
        PowerTextView.DrawableSpec bounds = textView.getDrawablesTop();
        // The same image serves as placeholder and error, so a failed load shows the fallback
        // image rather than an empty side.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.lm)
                .error(R.mipmap.lm)
                .override(bounds.width, bounds.height);
        // Glide.with(textView) ties the request to the lifecycle of whatever hosts the view, so
        // the request pauses or clears along with that host.
        Glide.with(textView).load(url).apply(requestOptions).into(new DrawableViewTarget(textView, R.id.glide_drawable_top) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableTop(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // When Glide supplies no error drawable, the null check leaves the side's current
                // drawable in place.
                if (errorDrawable != null) {
                    getView().setDrawableTop(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableTop(placeholder);
                }
            }
        });
    }

    @Override
    public void loadLeft(String url, PowerTextView textView) {
        // Same steps as loadTop, but with the left spec, tag id and setter.
        PowerTextView.DrawableSpec bounds = textView.getDrawablesLeft();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.lm)
                .error(R.mipmap.lm)
                .override(bounds.width, bounds.height);
        Glide.with(textView).load(url).apply(requestOptions).into(new DrawableViewTarget(textView, R.id.glide_drawable_left) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Log.e("PowerTextView", "onResourceReady: isMain:" + (Looper.getMainLooper() == Looper.myLooper()));
                getView().setDrawableLeft(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableLeft(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableLeft(placeholder);
                }
            }
        });
    }

    @Override
    public void loadRight(String url, PowerTextView textView) {
        // Right side: same flow as loadTop, with its own spec, tag id and setter.
        PowerTextView.DrawableSpec bounds = textView.getDrawablesRight();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.lm)
                .error(R.mipmap.lm)
                .override(bounds.width, bounds.height);
        Glide.with(textView).load(url).apply(requestOptions).into(new DrawableViewTarget(textView, R.id.glide_drawable_right) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableRight(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableRight(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableRight(placeholder);
                }
            }
        });
    }

    @Override
    public void loadBottom(String url, PowerTextView textView) {
        // Bottom side: same flow as loadTop, with its own spec, tag id and setter.
        PowerTextView.DrawableSpec bounds = textView.getDrawablesBottom();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.lm)
                .error(R.mipmap.lm)
                .override(bounds.width, bounds.height);
        Glide.with(textView).load(url).apply(requestOptions).into(new DrawableViewTarget(textView, R.id.glide_drawable_bottom) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableBottom(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableBottom(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableBottom(placeholder);
                }
            }
        });
    }
}
