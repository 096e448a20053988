/*
 * Binds layout R.layout.et, whose root is a FrameLayout, exposing four descendants looked up by id
 * plus the root again as container. inflate builds the tree and passes its root to bind. bind
 * checks for each child in a fixed order and throws a NullPointerException naming the first one
 * absent. Because container is the root itself, container and getRoot() return the same object, so
 * views added to container go straight into the root.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class EtBinding implements ViewBinding {
    /**
     * Not found by id: bind sets it to the root cast to FrameLayout, so it is the same object as
     * rootView.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Parameters follow bind's lookup order. labelText, subtitleText and footerText are all
     * TextViews, so swapped arguments would compile yet assign the wrong views.
     */
    private EtBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText, @NonNull FrameLayout container, @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.container = container;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the result is the FrameLayout root rather than parent.
     * When attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static EtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        final View root = inflater.inflate(R.layout.et, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EtBinding bind(@NonNull View rootView) {
        @NonNull
        NullPointerException missingId;
        missingId:
        do {
            TextView labelText;
            // Lookups run in the order n9, ni, nw, nz and stop at the first miss, so only the
            // earliest missing id is named. Only views below rootView are searched.
            if ((labelText = ViewBindings.findChildViewById(rootView, R.id.n9)) != null) {
                // The root view itself is the container
                final FrameLayout container = (FrameLayout) rootView;
                // The FrameLayout cast just above runs before this lookup. A root of another type
                // therefore fails with ClassCastException here, before any later missing id can be
                // reported.
                ImageView iconView;
                if ((iconView = ViewBindings.findChildViewById(rootView, R.id.ni)) != null) {
                    TextView subtitleText;
                    if ((subtitleText = ViewBindings.findChildViewById(rootView, R.id.nw)) != null) {
                        TextView footerText;
                        if ((footerText = ViewBindings.findChildViewById(rootView, R.id.nz)) != null) {
                            // This second cast yields the same reference as container, so both
                            // fields hold one view.
                            return new EtBinding((FrameLayout) rootView, labelText, container, iconView, subtitleText, footerText);
                        }
                        // The id is converted to its resource name to make the exception message
                        // readable.
                        missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nz)));
                        break missingId;
                    }
                    missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nw)));
                    break missingId;
                }
                missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ni)));
                break missingId;
            }
            missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.n9)));
            break missingId;
        } while (false);
        // Reached only via a break, so missingId always holds the exception for the first missing
        // view.
        throw missingId;
    }
}
