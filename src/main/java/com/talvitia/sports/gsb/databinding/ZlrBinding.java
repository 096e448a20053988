/*
 * Wraps the zlr layout, whose root is itself a TextView, so there are no child views to look up.
 * The inflate overloads inflate the layout and pass its root to bind, which only checks for null
 * and casts.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.gsb.R;

public final class ZlrBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ZlrBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZlrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZlrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zlr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZlrBinding bind(@NonNull View rootView) {
        // This explicit check makes a null argument fail with the message "rootView" instead of
        // inside the cast or constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole layout is this one TextView; a root of any other type throws
        // ClassCastException.
        return new ZlrBinding((TextView) rootView);
    }
}
