/*
 * Binds the p4 layout, a RelativeLayout root holding two included sub-layouts and one plain view,
 * to typed fields. The static inflate methods build the root view and pass it to bind. bind looks
 * up h4, hc and yt in that order and wraps the first two with PcBinding and P5Binding. It throws
 * on the first ID it cannot find.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * 布局 p4 的 ViewBinding。
 */
public final class P4Binding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PcBinding pcBinding;

    @NonNull
    public final P5Binding p5Binding;

    @NonNull
    public final View contentView;

    private P4Binding(@NonNull RelativeLayout rootView,
                      @NonNull PcBinding pcBinding,
                      @NonNull P5Binding p5Binding,
                      @NonNull View contentView) {
        this.rootView = rootView;
        this.pcBinding = pcBinding;
        this.p5Binding = p5Binding;
        this.contentView = contentView;
    }

    @NonNull
    public static P4Binding bind(@NonNull View view) {
        // viewId always holds the ID being looked up, so the throw below names exactly the missing
        // one; if h4 and hc resolve but yt does not, viewId is R.id.yt.
        int viewId = R.id.h4;

        // findChildViewById searches the root's children and their descendants but not the root
        // itself, and returns null when the root is not a ViewGroup.
        View includedView1 = ViewBindings.findChildViewById(view, R.id.h4);

        if (includedView1 != null) {
            PcBinding pcBinding = PcBinding.bind(includedView1);

            viewId = R.id.hc;
            View includedView2 = ViewBindings.findChildViewById(view, R.id.hc);

            if (includedView2 != null) {
                // P5Binding.bind throws its own NullPointerException if the hc include lacks hn or
                // ho, before yt is ever checked.
                P5Binding p5Binding = P5Binding.bind(includedView2);

                viewId = R.id.yt;
                View contentView = ViewBindings.findChildViewById(view, R.id.yt);

                if (contentView != null) {
                    // The cast throws ClassCastException if the p4 root is not a RelativeLayout.
                    return new P4Binding(
                            (RelativeLayout) view,
                            pcBinding,
                            p5Binding,
                            contentView
                    );
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static P4Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P4Binding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent; a
        // non-null parent only supplies layout params, and attachToParent true with a null parent
        // throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.p4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
