/*
 * Binds layout R.layout.z7 to public final fields. Its LinearLayout root holds ten widgets: an
 * EditText, a TextView, two RadioButtons, a RadioGroup, a Spinner, a CheckBox, a ProgressBar and
 * two Buttons. inflate creates the tree and delegates to bind, which resolves the ten ids one at a
 * time and throws NullPointerException naming the first absent id. The constructor is private and
 * is reached only after every lookup succeeds, so each field of a returned binding refers to a
 * found view.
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

public final class Z7Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheck;

    @NonNull
    public final Spinner choiceSpinner;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionTwo;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final Button submitButton;

    private Z7Binding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheck,
            @NonNull Spinner choiceSpinner, @NonNull Button cancelButton,
            @NonNull TextView hintText, @NonNull EditText inputText,
            @NonNull ProgressBar loadingBar, @NonNull RadioButton optionOne,
            @NonNull RadioButton optionTwo, @NonNull RadioGroup optionGroup,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.choiceSpinner = choiceSpinner;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.inputText = inputText;
        this.loadingBar = loadingBar;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionGroup = optionGroup;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Z7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Z7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so parent only provides layout params. The root is
        // added afterwards only if attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.z7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Z7Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            // Lookups go in this fixed order, so when several ids are absent only the earliest is
            // reported. For example, if R.id.v and R.id.zl are both absent, the message names
            // R.id.v's resource.
            id = R.id.a;
            // The lookup is generic, so the declared widget type acts as a cast. An id found on a
            // view of another class throws ClassCastException instead of reaching the break.
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.f;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.i;
            RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.o;
            RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.v;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.w;
            Spinner choiceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (choiceSpinner == null) {
                break missingId;
            }

            id = R.id.z2;
            CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.zb;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.zj;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.zl;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Constructor arguments follow the field order, not the lookup order, so agreeCheck
            // comes first here though it was found seventh. Swapping two arguments of the same
            // type, such as the Buttons or the RadioButtons, would still compile.
            return new Z7Binding((LinearLayout) rootView, agreeCheck, choiceSpinner, cancelButton,
                    hintText, inputText, loadingBar, optionOne, optionTwo, optionGroup,
                    submitButton);
        }
        // id still names the lookup that returned null. getResourceName converts it to the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
