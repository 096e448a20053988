/*
 * Binds the FrameLayout inflated from R.layout.yc to its two required children: an ImageView and a
 * BannerView from the com.pingerx.banner library. inflate delegates to bind. bind finds coverImage
 * first and banner second, and throws a NullPointerException naming whichever is missing first.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.pingerx.banner.BannerView;

/**
 * View Binding 绑定类。
 */
public final class YcBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final ImageView coverImage;

    /**
     * Takes the image before the banner, matching bind's lookup order.
     */
    private YcBinding(@NonNull FrameLayout rootView,
                           @NonNull ImageView coverImage,
                           @NonNull BannerView banner) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.banner = banner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YcBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflated against parent only for LayoutParams; attachment happens through addView when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.yc, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YcBinding bind(@NonNull View view) {
        int id;
        // If both children are absent, only R.id.dp is reported, because the block exits on the
        // first null.
        missingId: {
            id = R.id.dp;
            ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.q8;
            BannerView banner = ViewBindings.findChildViewById(view, id);
            if (banner == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new YcBinding((FrameLayout) view, coverImage, banner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
