/*
 * Binds the zlp layout, a LinearLayout root holding a label, a PieChart and a footer text view.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds the three
 * children by id and builds the binding only if all exist. Otherwise it throws, naming the first
 * missing id.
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
import com.talvitia.sports7.chartlib.view.piechart.PieChart;

public final class ZlpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final PieChart chart;

    @NonNull
    public final TextView footerView;

    /**
     * Private; bind is the sole caller and only after all three views are found, so the fields are
     * never null.
     */
    private ZlpBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
                       @NonNull PieChart chart, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.chart = chart;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZlpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false makes the call return the layout root while still taking layout
     * params from parent. The view is then added manually, which needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static ZlpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zlp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZlpBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // id is assigned before each lookup, so a break leaves it on the missing view. If lew and
        // lom are found but lop is not, lop is the id reported.
        missingId: {
            id = R.id.lew;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.lom;
            // The lookup's result is typed by the assignment, so a view under lom that is not a
            // PieChart throws ClassCastException here.
            PieChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.lop;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ZlpBinding((LinearLayout) rootView, labelView, chart, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
