/*
 * Gives typed access to the views of a LinearLayout-rooted layout: a header layout, two icons, two
 * texts and an inner content layout, plus the root again under the name footerLayout. inflate
 * builds the layout and calls bind. bind looks up the six children by id in order and builds the
 * binding only if all of them exist; otherwise the first missing one ends in a
 * NullPointerException naming its id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class IconBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Refers to the same object that getRoot returns, as set up in bind.
     */
    @NonNull
    public final LinearLayout footerLayout;

    private IconBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull ImageView leftIcon, @NonNull TextView titleText, @NonNull ImageView rightIcon,
            @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params derived from a
     * parent.
     */
    @NonNull
    public static IconBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind casts to
        // LinearLayout. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.zsn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconBarBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order headerLayout, leftIcon, titleText, rightIcon, subtitleText,
        // contentLayout; if only rightIcon is missing, the first three succeed and the message
        // names R.id.sdi.
        missingId: {
            id = R.id.l3a;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.sd9;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.sdf;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sdi;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.sdw;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.sdz;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root view itself carries this id.
            LinearLayout footerLayout = (LinearLayout) rootView;

            // The first and last arguments are the same root view, so rootView and footerLayout
            // point to one object. ViewBindings.findChildViewById searches only below the root,
            // which is why no lookup is used for this id.
            return new IconBarBinding((LinearLayout) rootView, headerLayout, leftIcon, titleText,
                    rightIcon, subtitleText, contentLayout, footerLayout);
        }
        // getResourceName turns the id left by the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
