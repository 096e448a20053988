/*
 * Wraps a view tree inflated from layout R.layout.eo, whose root is a LinearLayout, and exposes
 * ten of its descendant widgets as public final fields so callers never look them up by id. Both
 * inflate overloads inflate the layout and pass its root to bind. bind can also be called directly
 * on a tree built elsewhere. bind resolves every required child in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. After
 * construction neither the fields nor the root change.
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
 * Implements ViewBinding so generic code can reach the root through getRoot() without knowing this
 * layout. The constructor is private, so every instance has passed bind's checks.
 */
public final class EoBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText editText;
    /**
     * firstRadio and secondRadio share a type and differ only by lookup id: this one comes from
     * R.id.i and the other from R.id.o.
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
     * Kept private and exposed through getRoot(). It is the same view object bind received, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order follows bind's lookup order, not the field order above. Several parameters
     * share a type (two RadioButtons, two Buttons), so arguments swapped in the call at the end of
     * bind would still compile and would silently put views in the wrong fields.
     */
    private EoBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView statusText, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar, @NonNull Button confirmButton, @NonNull Button cancelButton) {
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
     * Narrows the interface's return type to LinearLayout, so callers can use LinearLayout methods
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the returned root is detached and the caller must add it to a
     * hierarchy.
     */
    @NonNull
    public static EoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, and bind gets the view it expects; a given parent only supplies layout params
        // here.
        @NonNull
        final View root = inflater.inflate(R.layout.eo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing: it only locates children inside an existing tree, so it works for a tree
     * built by this class's inflate or obtained elsewhere.
     */
    @NonNull
    public static EoBinding bind(@NonNull View rootView) {
        // Holds the exception for whichever lookup failed. Each failure branch assigns it and
        // breaks out, so a single throw at the end serves all ten cases.
        @NonNull
        NullPointerException missingId;
        // A labelled do-while(false) acts as a block that break can leave early. It never loops.
        missingId:
        do {
            EditText editText;
            // Lookups stop at the first miss, so the message names only the earliest missing id in
            // this order. For example, if both R.id.a and R.id.w are absent, it names R.id.a.
            // findChildViewById searches the views beneath rootView, not rootView itself.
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
                                                    // The LinearLayout cast runs only after all ten
                                                    // lookups succeed, so a root of another type passes
                                                    // every id check and then fails with
                                                    // ClassCastException.
                                                    return new EoBinding((LinearLayout) rootView, editText, statusText, firstRadio, secondRadio, radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
                                                }
                                                // getResourceName turns the numeric id into its
                                                // readable resource name, and concat appends it to
                                                // the fixed prefix.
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
        // Reached only through a break, so missingId is always assigned here. The success path
        // returns from inside the nesting.
        throw missingId;
    }
}
