/*
 * Binds the p9 layout, a LinearLayout root with ten widgets, to typed public fields. The widgets
 * are one EditText, one TextView, two RadioButtons, one RadioGroup, one Spinner, one CheckBox, one
 * ProgressBar and two Buttons. Either inflate overload builds the view from R.layout.p9 and hands
 * it to bind, which can also be called directly on a view inflated elsewhere. bind checks the ten
 * IDs in a fixed order and throws on the first absent one, so an instance is only built when all
 * ten exist.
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
 * 布局 p9 的 ViewBinding。
 */
public final class P9Binding implements ViewBinding {

    /**
     * The root view given to bind; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView;

    /**
     * The two radio buttons are bound by their own IDs, separately from radioGroup.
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
     * Private; bind is the only caller, and only after all ten widgets are found.
     */
    private P9Binding(@NonNull LinearLayout rootView,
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
    public static P9Binding bind(@NonNull View view) {
        // Each step sets viewId before its lookup, so a failure reports the first ID not found; if
        // all but zl resolve, the message names R.id.zl.
        int viewId = R.id.a;
        // findChildViewById looks below the root, not at it, and returns null for a root that is
        // not a ViewGroup.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.a);

        if (editText != null) {
            viewId = R.id.f;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.f);

            if (textView != null) {
                viewId = R.id.i;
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
                                        // A view with this ID of another type fails the cast with
                                        // ClassCastException, not with the missing-view message;
                                        // every step in the chain behaves this way.
                                        Button buttonPrimary = (Button) ViewBindings.findChildViewById(view, R.id.zj);

                                        if (buttonPrimary != null) {
                                            viewId = R.id.zl;
                                            Button buttonSecondary = (Button) ViewBindings.findChildViewById(view, R.id.zl);

                                            if (buttonSecondary != null) {
                                                // The root cast needs the p9 layout's top view to be
                                                // a LinearLayout.
                                                return new P9Binding(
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

        // Builds the message from the resource name of the ID that failed.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static P9Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P9Binding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; attaching through addView needs
        // a non-null parent and happens before bind checks the children.
        View view = inflater.inflate(R.layout.p9, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The view bind received, unchanged.
        return rootView;
    }
}
