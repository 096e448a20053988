/*
 * Holds references to eighteen named descendants of a RelativeLayout-rooted layout: texts, images
 * and nested linear and relative layouts. Callers get an instance only through inflate or bind;
 * inflate builds the view tree and passes its root to bind. bind checks the eighteen ids one after
 * another and stops at the first id with no matching view. It turns that id into a
 * NullPointerException whose message carries the id's resource name, so a partly filled binding is
 * never returned.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class InfoItemBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView statusText;

    /**
     * Takes the root plus the eighteen children in the same order that bind looks them up.
     * Swapping two arguments of the same type, such as two TextViews, would still compile but
     * would bind the wrong views to the fields.
     */
    private InfoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull TextView timeText, @NonNull RelativeLayout bottomLayout,
            @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView valueText,
            @NonNull ImageView arrowImage, @NonNull ImageView badgeImage, @NonNull TextView labelText,
            @NonNull LinearLayout footerLayout, @NonNull TextView priceText,
            @NonNull RelativeLayout actionLayout, @NonNull LinearLayout infoLayout,
            @NonNull TextView detailText, @NonNull TextView noteText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.timeText = timeText;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.detailText = detailText;
        this.noteText = noteText;
        this.statusText = statusText;
    }

    /**
     * Overrides ViewBinding.getRoot with a RelativeLayout return type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching; the caller is responsible for adding the
     * returned root to a view hierarchy.
     */
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies layout params unless attachToParent is true; in that case
     * parent must be non-null, because addView is called on it after inflation.
     */
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root and not the parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.zsk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The first lookup uses R.id.h. If that view exists but the second, R.id.s56, does not,
        // the block is left with id = R.id.s56, and none of the remaining sixteen lookups run.
        missingId: {
            id = R.id.h;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.s56;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.s57;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.s59;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.s5f;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.s5g;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.s5i;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.s5v;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.s5w;
            // The generic lookup result is cast to the declared type at this assignment, so a view
            // with this id of another class raises ClassCastException here rather than a
            // NullPointerException.
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.s5x;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.s5y;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.s5z;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.sd1;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.sd2;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.sdb;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.sdj;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.sdl;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.sdq;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups have returned a view; the RelativeLayout
            // cast throws ClassCastException if the root passed in is of another type.
            return new InfoItemBinding((RelativeLayout) rootView, titleText, leftLayout, rightLayout,
                    timeText, bottomLayout, iconImage, nameText, valueText, arrowImage, badgeImage,
                    labelText, footerLayout, priceText, actionLayout, infoLayout, detailText,
                    noteText, statusText);
        }
        // The id of the first view not found is resolved against the root's resources into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
