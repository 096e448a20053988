/*
 * Binds the zls layout, whose root is a ScrollView, to typed fields for three
 * CheckableTextViewCheckbox options and two TextViews. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the five children by id in a fixed order and builds the
 * binding only when all are found. If any is missing, it throws with the name of the first missing
 * id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox;
import com.talvitia.sports.gsb.R;

public final class ZlsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckableTextViewCheckbox optionOne;

    @NonNull
    public final CheckableTextViewCheckbox optionTwo;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final CheckableTextViewCheckbox optionThree;

    @NonNull
    public final TextView footerView;

    /**
     * Private, so instances exist only through bind. bind passes views it has already found, which
     * keeps all five public fields non-null.
     */
    private ZlsBinding(@NonNull ScrollView rootView, @NonNull CheckableTextViewCheckbox optionOne,
                       @NonNull CheckableTextViewCheckbox optionTwo, @NonNull TextView labelView,
                       @NonNull CheckableTextViewCheckbox optionThree, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.labelView = labelView;
        this.optionThree = optionThree;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false means the returned view is the ScrollView root and not parent,
     * while parent still supplies layout params. The root is attached afterwards with addView,
     * which needs parent to be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ZlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZlsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The search order is loa, z54, z5a, z5c, z5e, and id is set before each lookup so a break
        // leaves it on the missing view. For example, if z5a is absent, z5c and z5e are never
        // looked up and z5a is the id reported.
        missingId: {
            id = R.id.loa;
            // The found view is cast to the assigned type, so a view of another class under this
            // id throws ClassCastException at this line.
            CheckableTextViewCheckbox optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.z54;
            CheckableTextViewCheckbox optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.z5a;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.z5c;
            CheckableTextViewCheckbox optionThree = ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = R.id.z5e;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ScrollView; any other root type throws
            // ClassCastException.
            return new ZlsBinding((ScrollView) rootView, optionOne, optionTwo, labelView, optionThree,
                    footerView);
        }
        // Reached only via a break. The numeric id is turned into its resource name so the
        // NullPointerException message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
