/*
 * Binds the LinearLayout inflated from R.layout.ya, resolving its required text views and two
 * nested LinearLayouts into final public fields. inflate delegates to bind. bind looks up each ID
 * in a fixed order and either returns a complete binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * View Binding 绑定类。
 */
public final class YaBinding implements ViewBinding {
    /**
     * Root handed back by getRoot; no public field refers to it in this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order; the two
     * must stay in step.
     */
    private YaBinding(@NonNull LinearLayout rootView,
                           @NonNull TextView titleText,
                           @NonNull LinearLayout contentLayout,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText,
                           @NonNull TextView thirdText,
                           @NonNull LinearLayout footerLayout,
                           @NonNull TextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YaBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment happens through addView when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.ya, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YaBinding bind(@NonNull View view) {
        int id;
        // Lookups run in the order d1, db, dj, dl, dm, dq, h. The first null breaks out with id
        // still set to that ID, so later views are never searched.
        missingId: {
            id = R.id.d1;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.db;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dj;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.dl;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.dm;
            TextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.dq;
            LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.h;
            TextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) {
                break missingId;
            }

      // The root is cast without a check, so binding a view that is not a LinearLayout throws
      // ClassCastException even after all seven children were found.
      return new YaBinding((LinearLayout) view, titleText, contentLayout, firstText, secondText,
          thirdText, footerLayout, actionText);
        }
        // getResourceName can itself throw Resources.NotFoundException if the ID is unknown to the
        // view's resources, in which case that exception surfaces instead of the
        // NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
