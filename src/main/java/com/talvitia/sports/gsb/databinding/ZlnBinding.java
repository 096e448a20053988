/*
 * Binds the zln layout's root LinearLayout and its four required children to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when all four are found. If one is absent, it
 * throws and names the first missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZlnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Private, so the only way to get an instance is through bind, which passes views it has
     * already found; every public field is therefore non-null.
     */
    private ZlnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                       @NonNull View divider, @NonNull TextView titleView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZlnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false, so the call returns the layout root rather
     * than parent, and parent only supplies layout params. The root is then added by hand. parent
     * must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ZlnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zln, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZlnBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each step sets id before its lookup, so breaking out leaves id on the view that was not
        // found. For example, if ch is found but lnn is not, the loop stops there and the message
        // names lnn; lno and yl are never looked up.
        missingId: {
            id = R.id.ch;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.lnn;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.lno;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.yl;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ZlnBinding((LinearLayout) rootView, container, divider, titleView, valueView);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
