/*
 * Binds a FrameLayout-rooted layout that holds a HomePlaceholderView and a RecyclerView, and
 * exposes both as fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the two children by id, placeholder first, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.gsb.R;

public final class HomeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HomePlaceholderView placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    private HomeListBinding(@NonNull FrameLayout rootView,
            @NonNull HomePlaceholderView placeholderView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's layout params can be built from it; with
        // attachToParent true it must be non-null, since addView is called on it. attachToRoot
        // stays false so the returned view is the layout root.
        View root = inflater.inflate(R.layout.zsl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // If the placeholder is absent, the block exits at once with id = R.id.l9, so the
        // RecyclerView is never looked up and the message names the placeholder's id.
        missingId: {
            id = R.id.l9;
            HomePlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.p5;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if bind is given a root of another
            // type.
            return new HomeListBinding((FrameLayout) rootView, placeholderView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
