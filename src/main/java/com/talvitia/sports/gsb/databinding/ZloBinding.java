/*
 * Binds the zlo layout's root LinearLayout and six required children to typed fields: a container,
 * a divider, a title, a separator, an icon and a value view. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves the children one by one by id and constructs the
 * binding only when every lookup succeeds. Otherwise it reports the first id it could not find.
 */
package com.talvitia.sports.gsb.databinding;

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

import com.talvitia.sports.gsb.R;

public final class ZloBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueView;

    /**
     * Only bind calls this, after each lookup has returned a non-null view, so none of the public
     * fields can be null.
     */
    private ZloBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                       @NonNull View divider, @NonNull TextView titleView, @NonNull View separator,
                       @NonNull ImageView iconView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.separator = separator;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater keeps the returned view as the layout root, and parent is
     * used only to build layout params. The manual addView then attaches it. attachToParent true
     * with a null parent fails at addView.
     */
    @NonNull
    public static ZloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zlo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZloBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The lookups run in the order ch, lnn, lno, lnr, lnu, yl, and id is updated before each
        // one. On a miss, the break skips the constructor and id still holds that missing view.
        // For example, if lnr is absent, lnu and yl are never searched and lnr is reported.
        missingId: {
            id = R.id.ch;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.lnn;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.lno;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.lnr;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.lnu;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.yl;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; a different root class
            // raises ClassCastException.
            return new ZloBinding((LinearLayout) rootView, container, divider, titleView, separator,
                    iconView, valueView);
        }
        // Reached only through a break. The id is converted to its resource name so the
        // NullPointerException message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
