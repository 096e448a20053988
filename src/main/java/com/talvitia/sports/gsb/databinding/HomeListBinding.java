/*
 * Binds the RelativeLayout root of the z1a layout and five views inside it: two TextViews, a
 * HomePlaceholderView, a SmartRefreshLayout and a RecyclerView. inflate inflates z1a and passes
 * the root to bind. bind looks up au, l9, lvw, lz and p5 in that order and throws with the
 * resource name of the first one it cannot find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @desc z1a的布局
 */
public final class HomeListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView autoTextView;
    @NonNull
    public final HomePlaceholderView placeholderView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private and positional; autoTextView and subtitleTextView share the TextView type, so
     * swapping them in bind's call would still compile.
     */
    private HomeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoTextView,
                       @NonNull HomePlaceholderView placeholderView, @NonNull TextView subtitleTextView,
                       @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.autoTextView = autoTextView;
        this.placeholderView = placeholderView;
        this.subtitleTextView = subtitleTextView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // parent with false gives the root layout params suited to parent while returning the z1a
        // root itself; attaching is done separately below.
        View root = inflater.inflate(R.layout.z1a, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.au;
            TextView autoTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoTextView == null) {
                break missingId;
            }

            id = R.id.l9;
            // The view under l9 must be a HomePlaceholderView, or the cast on assignment throws
            // ClassCastException.
            HomePlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.lvw;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.lz;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.p5;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws after all five lookups
            // have succeeded.
            return new HomeListBinding((RelativeLayout) rootView, autoTextView, placeholderView,
                    subtitleTextView, refreshLayout, recyclerView);
        }
        // id still holds the ID whose lookup returned null, so the message names the first absent
        // view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
