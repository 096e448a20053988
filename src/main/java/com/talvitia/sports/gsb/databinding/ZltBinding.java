/*
 * Binds the zlt layout's root LinearLayout and three required CheckableTextView children to typed
 * fields. The inflate overloads inflate the layout and hand its root to bind. bind resolves the
 * children by id in the order l51, lo8, lot and constructs the binding only if all three are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.R;

public final class ZltBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckableTextView tabOne;

    @NonNull
    public final CheckableTextView tabTwo;

    @NonNull
    public final CheckableTextView tabThree;

    /**
     * Called only from bind after all three lookups return views, so the tab fields are never
     * null.
     */
    private ZltBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tabOne,
                       @NonNull CheckableTextView tabTwo, @NonNull CheckableTextView tabThree) {
        this.rootView = rootView;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root and uses parent only for
     * layout params. The root is then added by hand, so a null parent with attachToParent true
     * fails at addView.
     */
    @NonNull
    public static ZltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zlt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZltBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // id is updated before each lookup, so on a break it still names the view that was not
        // found. If l51 is found but lo8 is not, lot is skipped and lo8 is reported.
        missingId: {
            id = R.id.l51;
            CheckableTextView tabOne = ViewBindings.findChildViewById(rootView, id);
            if (tabOne == null) {
                break missingId;
            }

            id = R.id.lo8;
            CheckableTextView tabTwo = ViewBindings.findChildViewById(rootView, id);
            if (tabTwo == null) {
                break missingId;
            }

            id = R.id.lot;
            CheckableTextView tabThree = ViewBindings.findChildViewById(rootView, id);
            if (tabThree == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ZltBinding((LinearLayout) rootView, tabOne, tabTwo, tabThree);
        }
        // The id is converted to its resource name so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
