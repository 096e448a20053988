/*
 * Binds the views of layout R.layout.yy, a LinearLayout root with two ImageViews, an EditText and
 * a TextView, to public final fields. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves the four child ids in turn and throws on the first one not found, so a
 * returned instance has every field set. getRoot returns the inflated root so it can be placed on
 * a screen or in a container.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class YyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView titleText;

    private YyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull EditText searchInput, @NonNull ImageView clearIcon,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done separately below, which keeps the returned
        // root the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.yy, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YyBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.um;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.up;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.ut;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.yq;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. A view of another type passed
            // to bind fails here with ClassCastException.
            return new YyBinding((LinearLayout) rootView, backIcon, searchInput, clearIcon,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
