/*
 * Loads images from URLs into the four side drawables of a PowerTextView through Glide. Each load
 * method reads that side's DrawableSpec, asks Glide to decode the image at exactly the spec's
 * width and height, and passes an anonymous DrawableViewTarget that sets the result on the same
 * side. The four methods differ only in the spec they read, the tag id they pass and the setter
 * they call.
 */
package com.talvitia.sports.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvitia.sports.baselib.R;

public class PowerTextDrawableLoader implements PowerTextView.DrawableLoader {

    /**
     * Base target for one side. Each side keeps its request under its own tag, so loading one side
     * does not clear another side's request. A failure only logs, and clearing leaves the current
     * drawable on the view.
     */
    abstract static class DrawableViewTarget extends CustomViewTarget<PowerTextView, Drawable> {

        /**
         * tagId must be a distinct view id for each side; a new load into a target with the same
         * tag replaces that side's earlier request through Glide's usual previous-request check.
         */
        public DrawableViewTarget(@NonNull PowerTextView view, @IdRes int tagId) {
            super(view);
            useTagId(tagId);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            Log.e("PowerTextView", "图片加载 onLoadFailed: ");
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {

        }
    }

    @Override
    public void loadTop(String imageUrl, PowerTextView textView) {
        PowerTextView.DrawableSpec spec = textView.getDrawablesTop();
        // override makes Glide scale the decoded image to the spec's width and height, so the
        // drawable arrives at the size the view reserves for the top side instead of the image's
        // own size.
        RequestOptions requestOptions = new RequestOptions().override(spec.width, spec.height);
        // Glide.with(view) binds the request to the lifecycle of the view's host, so it is paused
        // or cleared along with it.
        Glide.with(textView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new DrawableViewTarget(textView, R.id.glide_drawable_top) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Glide calls this on the main thread once decoding finishes; getView() is
                        // the PowerTextView given to the target's constructor.
                        getView().setDrawableTop(resource);
                    }
                });
    }

    @Override
    public void loadLeft(String imageUrl, PowerTextView textView) {
        PowerTextView.DrawableSpec spec = textView.getDrawablesLeft();
        RequestOptions requestOptions = new RequestOptions().override(spec.width, spec.height);
        Glide.with(textView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new DrawableViewTarget(textView, R.id.glide_drawable_left) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableLeft(resource);
                    }
                });
    }

    @Override
    public void loadRight(String imageUrl, PowerTextView textView) {
        // Same flow as loadTop, using the right-side spec, tag id and setter; loadLeft and
        // loadBottom follow it the same way.
        PowerTextView.DrawableSpec spec = textView.getDrawablesRight();
        RequestOptions requestOptions = new RequestOptions().override(spec.width, spec.height);
        Glide.with(textView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new DrawableViewTarget(textView, R.id.glide_drawable_right) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableRight(resource);
                    }
                });

    }

    @Override
    public void loadBottom(String imageUrl, PowerTextView textView) {
        PowerTextView.DrawableSpec spec = textView.getDrawablesBottom();
        RequestOptions requestOptions = new RequestOptions().override(spec.width, spec.height);
        Glide.with(textView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new DrawableViewTarget(textView, R.id.glide_drawable_bottom) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableBottom(resource);
                    }
                });
    }

}
