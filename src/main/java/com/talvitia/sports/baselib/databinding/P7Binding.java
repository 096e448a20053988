/*
 * Binds the p7 layout to typed fields for ten widgets under a LinearLayout root: an EditText, a
 * TextView, two RadioButtons, a RadioGroup, a Spinner, a CheckBox, a ProgressBar and two Buttons.
 * The one-argument inflate delegates to the three-argument one, which builds the view from
 * R.layout.p7 and calls bind. bind walks the ten IDs a through zl in order, stops at the first one
 * absent and throws, and otherwise calls the private constructor. Every public field of a returned
 * instance is therefore non-null.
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
 * 布局 p7 的 ViewBinding。
 */
public final class P7Binding implements ViewBinding {

    /**
     * Holds the bound view itself; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView;

    /**
     * radioButtonFirst, radioButtonSecond and radioGroup come from three independent lookups, so
     * the layout must give each its own ID.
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
     * Reachable only from bind, once all ten lookups have returned views.
     */
    private P7Binding(@NonNull LinearLayout rootView,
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
    public static P7Binding bind(@NonNull View view) {
        // Holds whichever ID is being looked up; when a lookup fails, this value picks the name in
        // the exception, for example R.id.z2 if the first six resolve and the check box does not.
        int viewId = R.id.a;
        // The root itself is not searched, only its descendants; a non-ViewGroup root yields null
        // here and the message names R.id.a.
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
                                // If a view with this ID exists but is not a CheckBox, the cast
                                // throws ClassCastException rather than the missing-view
                                // exception; the same holds for every cast in the chain.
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
                                                // Casting the root requires p7 to have a
                                                // LinearLayout at its top.
                                                return new P7Binding(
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

        // Reached only when some lookup returned null; viewId still holds that lookup's ID.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static P7Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are not applied and the view is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P7Binding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back; when attachToParent is
        // true the view is added to parent before bind runs, so parent must not be null.
        View view = inflater.inflate(R.layout.p7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Same object bind was given.
        return rootView;
    }
}
