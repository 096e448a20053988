/*
 * Binds the FrameLayout inflated from R.layout.ye to a nested RelativeLayout and a TextView, and
 * exposes the root a second time as frameContainer. inflate delegates to bind, which throws a
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * View Binding 绑定类。
 */
public final class YeBinding implements ViewBinding {
    /**
     * Same object as frameContainer; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * frameContainer comes before messageText here, matching bind, where the root cast sits
     * between the two lookups.
     */
    private YeBinding(@NonNull FrameLayout rootView,
                           @NonNull RelativeLayout contentLayout,
                           @NonNull FrameLayout frameContainer,
                           @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment is done by addView when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.ye, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YeBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.mb;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, so it never triggers the
            // missing-view path but requires view to be a FrameLayout.
            FrameLayout frameContainer = (FrameLayout) view;

            id = R.id.yx;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

      return new YeBinding((FrameLayout) view, contentLayout, frameContainer, messageText);
        }
        // Here id is R.id.mb or R.id.yx, whichever lookup returned null first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
