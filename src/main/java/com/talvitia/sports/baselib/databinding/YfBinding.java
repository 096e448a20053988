/*
 * Binds the FrameLayout inflated from R.layout.yf, resolving text views, a LinearLayout, an
 * ImageView and an STCircleImageView by ID. It also exposes the root again as avatarContainer.
 * inflate funnels into bind, which walks the IDs in a fixed order, stops at the first null and
 * throws a NullPointerException carrying that ID's resource name. Only when every lookup succeeds
 * does the private constructor receive them all.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.STCircleImageView;

/**
 * View Binding 绑定类。
 */
public final class YfBinding implements ViewBinding {
    /**
     * Root returned by getRoot; avatarContainer holds the same reference.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final STCircleImageView avatarImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    /**
     * Not a separate child: bind assigns it by casting the root view.
     */
    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * Nine parameters in bind's order; the root arrives both first and again as avatarContainer.
     */
    private YfBinding(@NonNull FrameLayout rootView,
                           @NonNull TextView nameText,
                           @NonNull LinearLayout infoLayout,
                           @NonNull TextView levelText,
                           @NonNull STCircleImageView avatarImage,
                           @NonNull FrameLayout avatarContainer,
                           @NonNull TextView subtitleText,
                           @NonNull ImageView badgeImage,
                           @NonNull TextView statusText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YfBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed for LayoutParams only; addView performs the attach when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.yf, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YfBinding bind(@NonNull View view) {
        int id;
        // Lookup order is d6, d7, dg, dw, then the root cast, then gm, gp, gq. For example, if dg
        // and gq are both missing, the error names dg.
        missingId: {
            id = R.id.d6;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.d7;
            LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.dg;
            TextView levelText = ViewBindings.findChildViewById(view, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.dw;
            STCircleImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            // Requires the root to be a FrameLayout; a mismatch throws ClassCastException before
            // gm, gp and gq are checked.
            FrameLayout avatarContainer = (FrameLayout) view;

            id = R.id.gm;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.gp;
            ImageView badgeImage = ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.gq;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

      return new YfBinding((FrameLayout) view, nameText, infoLayout, levelText, avatarImage,
          avatarContainer, subtitleText, badgeImage, statusText);
        }
        // Converts the failing ID to its package:id/entry name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
