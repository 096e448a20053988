/*
 * Binds the LinearLayout inflated from R.layout.yh to a header TextView and a RecyclerView, and
 * also exposes the root as listContainer. inflate routes through bind, which finds the two
 * children in order and throws a NullPointerException naming the first absent ID.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * View Binding 绑定类。
 */
public final class YhBinding implements ViewBinding {
    /**
     * Returned by getRoot; listContainer refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Argument order matches bind: the two looked-up children, then the root again as
     * listContainer.
     */
    private YhBinding(@NonNull LinearLayout rootView,
                           @NonNull TextView headerText,
                           @NonNull RecyclerView listView,
                           @NonNull LinearLayout listContainer) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.listView = listView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YhBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is left to addView when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.yh, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YhBinding bind(@NonNull View view) {
        int id;
        // id is assigned before each search, so the failure message names R.id.d4 or R.id.de,
        // whichever was missing first.
        missingId: {
            id = R.id.d4;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.de;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missingId;
            }

            // Taken from the root by cast after both lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException instead of the missing-view error.
            LinearLayout listContainer = (LinearLayout) view;

      return new YhBinding((LinearLayout) view, headerText, listView, listContainer);
        }
        // Reached only through a break from the block above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
