/*
 * Wraps a view tree inflated from layout R.layout.er, whose root is a LinearLayout, and exposes
 * ten descendant widgets as public final fields. The inflate overloads inflate the layout and hand
 * the root to bind, which can also be used on a tree built elsewhere. bind resolves each required
 * child in a fixed order and either returns the binding or throws a NullPointerException naming
 * the first id not found. Fields and root are set once and never change.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * Implements ViewBinding so callers can get the root generically. Instances come only from bind,
 * because the constructor is private.
 */
public final class ErBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText editText;
    /**
     * Told apart from secondRadio only by lookup id: this field comes from R.id.i, secondRadio
     * from R.id.o.
     */
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Spinner spinner;
    /**
     * Private and returned by getRoot(). It is the exact view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The parameter order matches the lookup order in bind, not the field declarations. Because
     * the two Buttons and the two RadioButtons share types, a swapped argument in bind's final
     * call would compile and mismatch fields.
     */
    private ErBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView statusText, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.statusText = statusText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.spinner = spinner;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns LinearLayout instead of View, so no cast is needed for layout-specific calls.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root comes back unattached and must be added to a hierarchy by
     * the caller.
     */
    @NonNull
    public static ErBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root, not the parent,
        // which bind requires. Any parent only supplies layout params.
        @NonNull
        final View root = inflater.inflate(R.layout.er, parent, false);
        // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only finds children in an existing tree and inflates nothing.
     */
    @NonNull
    public static ErBinding bind(@NonNull View rootView) {
        // Set by whichever branch found a missing view. The break that follows skips to the single
        // throw below.
        @NonNull
        NullPointerException missingId;
        // The labelled do-while(false) runs once and exists only so break can exit the nested
        // checks.
        missingId:
        do {
            EditText editText;
            // Checks run in this order and stop at the first miss. If R.id.f and R.id.zb are both
            // absent, only R.id.f is reported. Only views below rootView are searched.
            if ((editText = ViewBindings.findChildViewById(rootView, R.id.a)) != null) {
                TextView statusText;
                if ((statusText = ViewBindings.findChildViewById(rootView, R.id.f)) != null) {
                    RadioButton firstRadio;
                    if ((firstRadio = ViewBindings.findChildViewById(rootView, R.id.i)) != null) {
                        RadioButton secondRadio;
                        if ((secondRadio = ViewBindings.findChildViewById(rootView, R.id.o)) != null) {
                            RadioGroup radioGroup;
                            if ((radioGroup = ViewBindings.findChildViewById(rootView, R.id.v)) != null) {
                                Spinner spinner;
                                if ((spinner = ViewBindings.findChildViewById(rootView, R.id.w)) != null) {
                                    CheckBox checkBox;
                                    if ((checkBox = ViewBindings.findChildViewById(rootView, R.id.z2)) != null) {
                                        ProgressBar progressBar;
                                        if ((progressBar = ViewBindings.findChildViewById(rootView, R.id.zb)) != null) {
                                            Button confirmButton;
                                            if ((confirmButton = ViewBindings.findChildViewById(rootView, R.id.zj)) != null) {
                                                Button cancelButton;
                                                if ((cancelButton = ViewBindings.findChildViewById(rootView, R.id.zl)) != null) {
                                                    // Casting to LinearLayout comes after every lookup,
                                                    // so a root of another type fails here with
                                                    // ClassCastException rather than with a missing-id
                                                    // message.
                                                    return new ErBinding((LinearLayout) rootView, editText, statusText, firstRadio, secondRadio, radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
                                                }
                                                // The resource name makes the exception readable
                                                // instead of showing a raw numeric id.
                                                missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zl)));
                                                break missingId;
                                            }
                                            missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zj)));
                                            break missingId;
                                        }
                                        missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zb)));
                                        break missingId;
                                    }
                                    missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.z2)));
                                    break missingId;
                                }
                                missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.w)));
                                break missingId;
                            }
                            missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v)));
                            break missingId;
                        }
                        missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.o)));
                        break missingId;
                    }
                    missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.i)));
                    break missingId;
                }
                missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.f)));
                break missingId;
            }
            missingId = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.a)));
            break missingId;
        } while (false);
        // Every path that reaches this line has assigned missingId through a break. Success
        // returns earlier.
        throw missingId;
    }
}
