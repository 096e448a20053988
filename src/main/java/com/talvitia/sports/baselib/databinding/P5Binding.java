/*
 * Binds the p5 layout, a LinearLayout root holding a ScrollView hn and an ImageView ho, to typed
 * fields; P4Binding uses it for its hc include. inflate builds the root, and bind resolves hn and
 * then ho, throwing on the first one missing.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * 布局 p5 的 ViewBinding。
 */
public final class P5Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView imageView;

    private P5Binding(@NonNull LinearLayout rootView,
                      @NonNull ScrollView scrollView,
                      @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.imageView = imageView;
    }

    @NonNull
    public static P5Binding bind(@NonNull View view) {
        // Tracks the ID of the current lookup, so if hn exists but ho does not, the message names
        // ho.
        int viewId = R.id.hn;

        // Null when no descendant of view has hn; a view found with hn but of another type throws
        // ClassCastException at this cast instead.
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.hn);

        if (scrollView != null) {
            viewId = R.id.ho;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ho);

            if (imageView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new P5Binding((LinearLayout) view, scrollView, imageView);
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static P5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P5Binding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // parent only supplies layout params here; addView runs before bind, so parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.p5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
