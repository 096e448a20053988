/*
 * Wraps a view tree inflated from layout R.layout.eu, whose root is a LinearLayout, and exposes
 * ten descendant widgets as public final fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind can also be called on a tree inflated elsewhere. bind finds each required
 * child in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first missing id. All references are fixed at construction.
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
 * Implements ViewBinding for generic access to the root. The private constructor means every
 * instance was produced by bind after all lookups succeeded.
 */
public final class EuBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText editText;
    /**
     * Only the lookup id separates this from secondRadio: R.id.i for this one, R.id.o for the
     * other.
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
     * Returned by getRoot(). It is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments must arrive in bind's lookup order, which differs from the field order. Because
     * types repeat (two Buttons, two RadioButtons), a misordered call would compile and assign
     * views to the wrong fields.
     */
    private EuBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView statusText, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar, @NonNull Button confirmButton, @NonNull Button cancelButton) {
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
     * Returning LinearLayout lets callers use layout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent passed, the root is returned detached and the caller attaches it.
     */
    @NonNull
    public static EuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent, and bind
        // gets the view it checks. A given parent only affects layout params.
        @NonNull
        final View root = inflater.inflate(R.layout.eu, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an existing tree, finding children only, with no inflation.
     */
    @NonNull
    public static EuBinding bind(@NonNull View rootView) {
        // Assigned in whichever branch detects a missing view, then carried by break to the single
        // throw.
        @NonNull
        NullPointerException missingId;
        // A labelled do-while(false) runs exactly once and gives break a target for leaving the
        // nesting early.
        missingId:
        do {
            EditText editText;
            // Checks stop at the first absent view in this order. With R.id.o and R.id.zl both
            // missing, the message names R.id.o. Only descendants of rootView are searched.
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
                                                    // The LinearLayout cast happens last, so a root of
                                                    // another type passes all id checks and then throws
                                                    // ClassCastException.
                                                    return new EuBinding((LinearLayout) rootView, editText, statusText, firstRadio, secondRadio, radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
                                                }
                                                // The resource name replaces the raw numeric id in
                                                // the message so the missing view can be identified.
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
        // Reached only through a break, with missingId set by the branch that found the first
        // missing view.
        throw missingId;
    }
}
