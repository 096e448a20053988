/*
 * Binds layout R.layout.yz, a FrameLayout root with a STCircleImageView, four ImageViews and two
 * TextViews, to public final fields. inflate creates the view tree and passes it to bind. bind
 * resolves all seven child ids in a fixed order and stops at the first one not found, naming it in
 * a NullPointerException. Only a fully resolved tree produces an instance, so callers can use
 * every field without null checks.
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
import com.talvitia.sports.common.widget.STCircleImageView;

public final class YzBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final STCircleImageView avatarImage;

    @NonNull
    public final ImageView actionIconA;

    @NonNull
    public final ImageView actionIconB;

    @NonNull
    public final ImageView actionIconC;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    private YzBinding(@NonNull FrameLayout rootView, @NonNull STCircleImageView avatarImage,
            @NonNull ImageView actionIconA, @NonNull ImageView actionIconB,
            @NonNull ImageView actionIconC, @NonNull ImageView badgeIcon,
            @NonNull TextView nameText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.actionIconA = actionIconA;
        this.actionIconB = actionIconB;
        this.actionIconC = actionIconC;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // from parent without adding the view. The optional attach happens one step later.
        View root = inflater.inflate(R.layout.yz, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YzBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            // Lookups run in this order, which decides which id is reported. If both R.id.d6 and
            // R.id.gd are absent, the block breaks at R.id.d6 and the message names only that one.
            id = R.id.d6;
            // findChildViewById is generic, so the declared type here is the cast target. A view
            // with this id but another class fails with ClassCastException rather than returning
            // null.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dw;
            STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.dx;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.dy;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.g5;
            ImageView actionIconA = ViewBindings.findChildViewById(rootView, id);
            if (actionIconA == null) {
                break missingId;
            }

            id = R.id.gc;
            ImageView actionIconB = ViewBindings.findChildViewById(rootView, id);
            if (actionIconB == null) {
                break missingId;
            }

            id = R.id.gd;
            ImageView actionIconC = ViewBindings.findChildViewById(rootView, id);
            if (actionIconC == null) {
                break missingId;
            }

            return new YzBinding((FrameLayout) rootView, avatarImage, actionIconA, actionIconB,
                    actionIconC, badgeIcon, nameText, titleText);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        // getResourceName turns that id into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
