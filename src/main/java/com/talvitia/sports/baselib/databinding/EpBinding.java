/*
 * Wraps layout R.layout.ep, whose root is a single TextView with no looked-up children, so the
 * binding exposes only that view through getRoot(). The inflate overloads inflate with
 * attachToRoot false, attach to the parent only on request, and pass the root to bind.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.baselib.R;

public final class EpBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private EpBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static EpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        final View root = inflater.inflate(R.layout.ep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpBinding bind(@NonNull View rootView) {
        // Checked explicitly because no child lookup touches rootView here. A non-null root that
        // is not a TextView then fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EpBinding((TextView) rootView);
    }
}
