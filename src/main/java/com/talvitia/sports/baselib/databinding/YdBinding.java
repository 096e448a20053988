/*
 * Binds the RelativeLayout inflated from R.layout.yd, exposing a CommonLoopView, two Buttons and a
 * LinearLayout as final fields. Both inflate overloads end in bind, which checks the four IDs in
 * order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing one.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.countryCodePicker.CommonLoopView;

/**
 * View Binding 绑定类。
 */
public final class YdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout pickerLayout;

    @NonNull
    public final CommonLoopView loopPicker;

    @NonNull
    public final Button confirmButton;

    /**
     * Argument order mirrors bind's lookup sequence: loop view, confirm button, cancel button,
     * then layout.
     */
    private YdBinding(@NonNull RelativeLayout rootView,
                           @NonNull CommonLoopView loopPicker,
                           @NonNull Button confirmButton,
                           @NonNull Button cancelButton,
                           @NonNull LinearLayout pickerLayout) {
        this.rootView = rootView;
        this.loopPicker = loopPicker;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.pickerLayout = pickerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YdBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is used only to build LayoutParams; addView below attaches the root when
        // requested.
        View view = inflater.inflate(R.layout.yd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YdBinding bind(@NonNull View view) {
        int id;
        // Because id is updated before each search, a layout lacking both R.id.d8 and R.id.dt
        // reports only d8.
        missingId: {
            id = R.id.d0;
            CommonLoopView loopPicker = ViewBindings.findChildViewById(view, id);
            if (loopPicker == null) {
                break missingId;
            }

            id = R.id.d8;
            Button confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.ds;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dt;
            LinearLayout pickerLayout = ViewBindings.findChildViewById(view, id);
            if (pickerLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another type throws ClassCastException
            // here, after all four lookups succeeded.
            return new YdBinding((RelativeLayout) view, loopPicker, confirmButton, cancelButton,
                    pickerLayout);
        }
        // Produces a message of the form "Missing required view with ID: package:id/entry".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
