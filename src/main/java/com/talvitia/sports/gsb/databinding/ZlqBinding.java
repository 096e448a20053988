/*
 * Binds the zlq layout's root LinearLayout and five required TextView children to typed fields.
 * The inflate overloads inflate the layout and send its root to bind. bind searches the children
 * by id in the order lo1, lob, loj, lol, loq. It constructs the binding only when all five are
 * present, and otherwise throws with the name of the first id not found.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZlqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    /**
     * Instances come only from bind, which calls this after each of the five lookups has
     * succeeded, so every label field is non-null.
     */
    private ZlqBinding(@NonNull LinearLayout rootView, @NonNull TextView labelOne,
                       @NonNull TextView labelTwo, @NonNull TextView labelThree,
                       @NonNull TextView labelFour, @NonNull TextView labelFive) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZlqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is passed as false so the inflater returns the layout root instead of parent, with
     * parent used for layout params only. The root is then added explicitly, so parent must not be
     * null when attachToParent is true.
     */
    @NonNull
    public static ZlqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zlq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZlqBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Because id is set before each search, breaking out leaves it holding the id whose view
        // was missing. For example, if lol is absent, the break happens there, loq is never
        // searched, and the message names lol.
        missingId: {
            id = R.id.lo1;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.lob;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.loj;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.lol;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.loq;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; a layout with another root class throws
            // ClassCastException.
            return new ZlqBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree, labelFour,
                    labelFive);
        }
        // Only reached after a break. The id is mapped to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
