package com.talvitia.sports.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads PowerTextView side icons with Glide, each one decoded at the size its DrawableSpec gives.
 */
public class PowerTextDrawableLoader implements PowerTextView.DrawableLoader {

    /**
     * Base target for one side. A failure only logs, and clearing leaves the current drawable on
     * the view.
     */
    abstract static class DrawableViewTarget extends CustomViewTarget<PowerTextView, Drawable> {

        public DrawableViewTarget(@NonNull PowerTextView view) {
            super(view);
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
        // Glide decodes to exactly these pixel dimensions instead of waiting for the view's size.
        RequestOptions requestOptions = new RequestOptions().override(spec.width, spec.height);
        // All four sides share this view, and a Glide view target keeps one request per view, so
        // starting another side's load clears one still in flight.
        Glide.with(textView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new DrawableViewTarget(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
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
                .into(new DrawableViewTarget(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableLeft(resource);
                    }
                });
    }

    @Override
    public void loadRight(String imageUrl, PowerTextView textView) {
        PowerTextView.DrawableSpec spec = textView.getDrawablesRight();
        RequestOptions requestOptions = new RequestOptions().override(spec.width, spec.height);
        Glide.with(textView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(new DrawableViewTarget(textView) {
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
                .into(new DrawableViewTarget(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableBottom(resource);
                    }
                });
    }

}
