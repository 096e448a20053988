/*
 * Wraps layout R.layout.za, whose root is a SmartDragLayout. The binding exposes that root both
 * through getRoot and as dragLayout.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.xpopup.SmartDragLayout;

public final class ZaBinding implements ViewBinding {
    @NonNull
    private final SmartDragLayout rootView;

    @NonNull
    public final SmartDragLayout dragLayout;

    private ZaBinding(@NonNull SmartDragLayout rootView, @NonNull SmartDragLayout dragLayout) {
        this.rootView = rootView;
        this.dragLayout = dragLayout;
    }

    @Override
    @NonNull
    public SmartDragLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so parent only contributes layout params. addView runs only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.za, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZaBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // dragLayout is the root cast, not a child lookup, so both references point to one view. A
        // root of another class throws ClassCastException here.
        SmartDragLayout dragLayout = (SmartDragLayout) rootView;

        return new ZaBinding((SmartDragLayout) rootView, dragLayout);
    }
}
