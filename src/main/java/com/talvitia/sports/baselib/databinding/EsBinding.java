/*
 * Wraps a view tree inflated from layout R.layout.es, whose root is a LinearLayout, and exposes
 * ten descendant widgets as public final fields. Both inflate overloads inflate the layout and
 * pass the root to bind, which also accepts a tree created elsewhere. bind looks up each required
 * child in a fixed order and returns the binding, or throws a NullPointerException naming the
 * first id it did not find. Nothing is reassigned after construction.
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
 * A ViewBinding, so generic code can reach the root through getRoot(). The private constructor
 * forces creation through bind and its checks.
 */
public final class EsBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText editText;
    /**
     * Distinguished from secondRadio only by the id used in bind: R.id.i here and R.id.o there.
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
     * Exposed through getRoot(). It is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameters are ordered as bind looks them up, not as the fields are declared. Same-typed
     * pairs (two Buttons, two RadioButtons) mean a swapped argument in bind still compiles and
     * silently mismatches fields.
     */
    private EsBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView statusText, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar, @NonNull Button confirmButton, @NonNull Button cancelButton) {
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
     * The covariant LinearLayout return type saves callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller receives a detached root to add wherever needed.
     */
    @NonNull
    public static EsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. This makes the result the layout root and not
        // the parent, and bind must receive the layout root.
        @NonNull
        final View root = inflater.inflate(R.layout.es, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children of an already-built tree and does not inflate anything.
     */
    @NonNull
    public static EsBinding bind(@NonNull View rootView) {
        // Receives the exception from the failing branch. Its break then jumps to the one throw at
        // the end.
        @NonNull
        NullPointerException missingId;
        // A do-while(false) with a label, used only as an early-exit block for break.
        missingId:
        do {
            EditText editText;
            // The order of these checks decides the error: with both R.id.v and R.id.zj missing,
            // the exception names R.id.v. Searches cover views under rootView, not the root.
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
                                                    // The cast runs after every child is found, so a
                                                    // non-LinearLayout root throws ClassCastException
                                                    // here instead of a missing-id error.
                                                    return new EsBinding((LinearLayout) rootView, editText, statusText, firstRadio, secondRadio, radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
                                                }
                                                // getResourceName converts the id into its resource
                                                // name so the message is meaningful.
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
        // Only reachable by a break, at which point missingId holds the exception for the first
        // missing view.
        throw missingId;
    }
}
