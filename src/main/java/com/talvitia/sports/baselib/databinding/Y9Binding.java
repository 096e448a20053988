/*
 * Wraps the LinearLayout inflated from R.layout.y9 and holds typed references to its required
 * child views, with the root itself exposed again as contentLayout. Both inflate overloads funnel
 * into bind. bind looks up every child by ID in a fixed order, then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first ID it could
 * not find. Callers therefore get either a fully populated instance or none at all, and every
 * field is final and set once.
 */
package com.talvitia.sports.baselib.databinding;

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

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.chat.LiveChatEditText;
import com.talvitia.sports.baselib.widget.chat.LiveChatTopLayout;

/**
 * View Binding 绑定类。
 */
public final class Y9Binding implements ViewBinding {
    /**
     * Root returned by getRoot; the same object is also stored in contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LiveChatTopLayout chatTopLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final LiveChatEditText messageInput;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameters come in bind's lookup order rather than field order, so any change to the
     * argument list in bind must match this signature position by position.
     */
    private Y9Binding(@NonNull LinearLayout rootView,
                           @NonNull LiveChatTopLayout chatTopLayout,
                           @NonNull ImageView leftIcon,
                           @NonNull LiveChatEditText messageInput,
                           @NonNull TextView sendText,
                           @NonNull ImageView rightIcon,
                           @NonNull LinearLayout contentLayout,
                           @NonNull ImageView trailingIcon,
                           @NonNull LinearLayout bottomLayout,
                           @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.chatTopLayout = chatTopLayout;
        this.leftIcon = leftIcon;
        this.messageInput = messageInput;
        this.sendText = sendText;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Y9Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Y9Binding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root; attaching
        // is left to the explicit addView below, which runs only when attachToParent is true.
        View view = inflater.inflate(R.layout.y9, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static Y9Binding bind(@NonNull View view) {
        int id;
        // Each lookup writes its ID into id before searching, so breaking out of this labelled
        // block leaves id holding exactly the missing view's ID. The first null also stops all
        // later lookups.
        missingId: {
            id = R.id.g3;
            LiveChatTopLayout chatTopLayout = ViewBindings.findChildViewById(view, id);
            if (chatTopLayout == null) {
                break missingId;
            }

            id = R.id.gk;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.m6;
            LiveChatEditText messageInput = ViewBindings.findChildViewById(view, id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.m7;
            TextView sendText = ViewBindings.findChildViewById(view, id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.m9;
            ImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so view must be a LinearLayout or this
            // throws ClassCastException before R.id.mx, R.id.my and R.id.mz are checked.
            LinearLayout contentLayout = (LinearLayout) view;

            id = R.id.mx;
            ImageView trailingIcon = ViewBindings.findChildViewById(view, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.my;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.mz;
            LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

      return new Y9Binding((LinearLayout) view, chatTopLayout, leftIcon, messageInput,
          sendText, rightIcon, contentLayout, trailingIcon, bottomLayout, footerLayout);
        }
        // Reached only after a break; getResourceName turns the numeric ID into a
        // package:type/entry name, so an absent message input yields a message ending in id/m6.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
