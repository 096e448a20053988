/*
 * Binds the pa layout, a LinearLayout root holding a RecyclerView, a NestedScrollView, two
 * CustomHorizontalScrollView instances, two TextViews and two inner LinearLayouts, to typed
 * fields. inflate builds the root from R.layout.pa and passes it to bind. bind resolves eight
 * child IDs from h0 to ht in a fixed order. The private constructor is reached only when all eight
 * exist, so no field of a returned instance is null.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.locktableview2.CustomHorizontalScrollView;

/**
 * 布局 pa 的 ViewBinding。
 */
public final class PaBinding implements ViewBinding {

    /**
     * The view bind was given; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Two separate CustomHorizontalScrollView fields, each found by its own ID; both must be
     * present.
     */
    @NonNull
    public final CustomHorizontalScrollView firstScrollView;

    @NonNull
    public final CustomHorizontalScrollView secondScrollView;

    /**
     * Private, so instances come only from bind.
     */
    private PaBinding(@NonNull LinearLayout rootView,
                      @NonNull RecyclerView recyclerView,
                      @NonNull LinearLayout headerLayout,
                      @NonNull NestedScrollView nestedScrollView,
                      @NonNull TextView titleText,
                      @NonNull LinearLayout bodyLayout,
                      @NonNull TextView footerText,
                      @NonNull CustomHorizontalScrollView firstScrollView,
                      @NonNull CustomHorizontalScrollView secondScrollView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.nestedScrollView = nestedScrollView;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.footerText = footerText;
        this.firstScrollView = firstScrollView;
        this.secondScrollView = secondScrollView;
    }

    @NonNull
    public static PaBinding bind(@NonNull View view) {
        // viewId is updated just before each lookup; if h0 through hp resolve but hs is missing,
        // the exception names R.id.hs and ht is never looked up.
        int viewId = R.id.h0;

        // Searches the root's descendants only; a root that is not a ViewGroup makes this return
        // null and the error names R.id.h0.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.h0);

        if (recyclerView != null) {
            viewId = R.id.h8;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.h8);

            if (headerLayout != null) {
                viewId = R.id.ha;
                // The cast is to the androidx NestedScrollView, so a view with this ID of any
                // other type throws ClassCastException here.
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.ha);

                if (nestedScrollView != null) {
                    viewId = R.id.he;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.he);

                    if (titleText != null) {
                        viewId = R.id.hm;
                        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hm);

                        if (bodyLayout != null) {
                            viewId = R.id.hp;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.hp);

                            if (footerText != null) {
                                viewId = R.id.hs;
                                // Any view with this ID that is not a CustomHorizontalScrollView
                                // throws ClassCastException at this cast.
                                CustomHorizontalScrollView firstScrollView = (CustomHorizontalScrollView) ViewBindings.findChildViewById(view, R.id.hs);

                                if (firstScrollView != null) {
                                    viewId = R.id.ht;
                                    CustomHorizontalScrollView secondScrollView = (CustomHorizontalScrollView) ViewBindings.findChildViewById(view, R.id.ht);

                                    if (secondScrollView != null) {
                                        // Requires the pa root to be a LinearLayout.
                                        return new PaBinding(
                                                (LinearLayout) view,
                                                recyclerView,
                                                headerLayout,
                                                nestedScrollView,
                                                titleText,
                                                bodyLayout,
                                                footerText,
                                                firstScrollView,
                                                secondScrollView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; the message carries the resource name of the ID held
        // in viewId.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's XML layout params are not applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaBinding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; addView then attaches it on
        // request, which needs a non-null parent, before bind runs.
        View view = inflater.inflate(R.layout.pa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Same LinearLayout that bind received.
        return rootView;
    }
}
