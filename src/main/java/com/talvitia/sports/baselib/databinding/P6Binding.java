/*
 * Binds the p6 layout, a LinearLayout holding ten widgets (text input, label, two radio buttons
 * and a radio group, spinner, check box, progress bar and two buttons), to typed public fields.
 * Callers get an instance either from inflate, which builds the root from R.layout.p6, or from
 * bind on a view inflated elsewhere; both routes end in bind. bind resolves the ten child IDs in a
 * fixed order and returns only when all are present, so no field of a returned instance is null.
 * P7Binding and P9Binding look up the same ten IDs in the same order.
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
 * 布局 p6 的 ViewBinding。
 */
public final class P6Binding implements ViewBinding {

    /**
     * The view passed to bind, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView;

    /**
     * The two radio buttons and radioGroup are found by separate lookups; nothing here ties the
     * buttons to that group.
     */
    @NonNull
    public final RadioButton radioButtonFirst;

    @NonNull
    public final RadioButton radioButtonSecond;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final Button buttonSecondary;

    /**
     * Private, so an instance exists only after every lookup in bind has succeeded.
     */
    private P6Binding(@NonNull LinearLayout rootView,
                      @NonNull EditText editText,
                      @NonNull TextView textView,
                      @NonNull RadioButton radioButtonFirst,
                      @NonNull RadioButton radioButtonSecond,
                      @NonNull RadioGroup radioGroup,
                      @NonNull Spinner spinner,
                      @NonNull CheckBox checkBox,
                      @NonNull ProgressBar progressBar,
                      @NonNull Button buttonPrimary,
                      @NonNull Button buttonSecondary) {
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
        this.radioButtonFirst = radioButtonFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.radioGroup = radioGroup;
        this.spinner = spinner;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
    }

    @NonNull
    public static P6Binding bind(@NonNull View view) {
        // viewId is reassigned before each lookup, so when the chain stops the throw names the
        // first missing ID; if a, f, i and o resolve but v does not, the message holds the
        // resource name of R.id.v.
        int viewId = R.id.a;
        // Lookups search below the root only; a root that is not a ViewGroup makes this first call
        // return null, so the error names R.id.a.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.a);

        if (editText != null) {
            viewId = R.id.f;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.f);

            if (textView != null) {
                viewId = R.id.i;
                // Each cast throws ClassCastException before its null check if the view found
                // under that ID has another type.
                RadioButton radioButtonFirst = (RadioButton) ViewBindings.findChildViewById(view, R.id.i);

                if (radioButtonFirst != null) {
                    viewId = R.id.o;
                    RadioButton radioButtonSecond = (RadioButton) ViewBindings.findChildViewById(view, R.id.o);

                    if (radioButtonSecond != null) {
                        viewId = R.id.v;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.v);

                        if (radioGroup != null) {
                            viewId = R.id.w;
                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.w);

                            if (spinner != null) {
                                viewId = R.id.z2;
                                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.z2);

                                if (checkBox != null) {
                                    viewId = R.id.zb;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.zb);

                                    if (progressBar != null) {
                                        viewId = R.id.zj;
                                        Button buttonPrimary = (Button) ViewBindings.findChildViewById(view, R.id.zj);

                                        if (buttonPrimary != null) {
                                            viewId = R.id.zl;
                                            Button buttonSecondary = (Button) ViewBindings.findChildViewById(view, R.id.zl);

                                            if (buttonSecondary != null) {
                                                // The p6 root must be a LinearLayout for this cast
                                                // to succeed.
                                                return new P6Binding(
                                                        (LinearLayout) view,
                                                        editText,
                                                        textView,
                                                        radioButtonFirst,
                                                        radioButtonSecond,
                                                        radioGroup,
                                                        spinner,
                                                        checkBox,
                                                        progressBar,
                                                        buttonPrimary,
                                                        buttonSecondary
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static P6Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout params are not applied and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P6Binding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; attaching is done by
        // addView, which needs a non-null parent and happens before bind checks the children.
        View view = inflater.inflate(R.layout.p6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The same LinearLayout that bind received.
        return rootView;
    }
}
