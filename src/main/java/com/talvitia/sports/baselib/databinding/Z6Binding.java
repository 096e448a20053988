/*
 * Binds layout R.layout.z6, a LinearLayout root with a TextView and a CommonEditText, to public
 * final fields. inflate creates the tree and passes it to bind. bind resolves R.id.sp, then
 * R.id.st, and throws NullPointerException naming the first id not found. A returned binding
 * therefore has both fields set.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.CommonEditText;

public final class Z6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonEditText inputField;

    @NonNull
    public final TextView labelText;

    private Z6Binding(@NonNull LinearLayout rootView, @NonNull CommonEditText inputField,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Z6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Z6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so parent supplies only layout params. addView then needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.z6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Z6Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.sp;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.st;
            // The generic lookup casts to the declared CommonEditText. A view with this id but
            // another class throws ClassCastException rather than breaking out.
            CommonEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new Z6Binding((LinearLayout) rootView, inputField, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
