/*
 * Binds the p8 layout, a LinearLayout root with two ImageViews, a TextView and an inner
 * LinearLayout, to typed fields. inflate builds the root from R.layout.p8 and passes it to bind.
 * bind resolves m2, u7, ug and uy in that order and throws on the first one missing.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * 布局 p8 的 ViewBinding。
 */
public final class P8Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout footerLayout;

    private P8Binding(@NonNull LinearLayout rootView,
                      @NonNull ImageView leftImage,
                      @NonNull TextView titleText,
                      @NonNull ImageView rightImage,
                      @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.titleText = titleText;
        this.rightImage = rightImage;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static P8Binding bind(@NonNull View view) {
        // viewId follows the lookups; if m2 and u7 resolve but ug does not, the exception names ug
        // and uy is never looked up.
        int viewId = R.id.m2;
        // Searches the root's descendants only, returning null if the root is not a ViewGroup.
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, R.id.m2);

        if (leftImage != null) {
            viewId = R.id.u7;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.u7);

            if (titleText != null) {
                viewId = R.id.ug;
                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ug);

                if (rightImage != null) {
                    viewId = R.id.uy;
                    // Because the root itself is not searched, uy must belong to a LinearLayout
                    // below the root, not to the root.
                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.uy);

                    if (footerLayout != null) {
                        // Requires the p8 root to be a LinearLayout; any other type throws
                        // ClassCastException.
                        return new P8Binding(
                                (LinearLayout) view,
                                leftImage,
                                titleText,
                                rightImage,
                                footerLayout
                        );
                    }
                }
            }
        }

        // getResourceName gives the readable name of whichever ID failed.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static P8Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes from the XML are not applied and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P8Binding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // Inflating without attaching returns the layout root; addView then attaches it when
        // asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.p8, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view passed to bind.
        return rootView;
    }
}
