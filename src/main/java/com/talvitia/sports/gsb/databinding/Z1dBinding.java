/*
 * Wraps the z1d layout, whose root is a ScrollView, and exposes three CheckBoxes from it as final
 * fields. inflate builds the view tree and passes its root to bind. bind finds the three boxes in
 * order and throws on the first one that is absent, so a binding exists only when all three are
 * present.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class Z1dBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox optionOneBox;

  @NonNull
  public final CheckBox optionTwoBox;

  @NonNull
  public final CheckBox optionThreeBox;

  private Z1dBinding(@NonNull ScrollView rootView, @NonNull CheckBox optionOneBox,
      @NonNull CheckBox optionTwoBox, @NonNull CheckBox optionThreeBox) {
    this.rootView = rootView;
    this.optionOneBox = optionOneBox;
    this.optionTwoBox = optionTwoBox;
    this.optionThreeBox = optionThreeBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created detached and attached afterwards only when attachToParent is true; that
    // branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.z1d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z1dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before each lookup, if R.id.li2 and R.id.lij are found but R.id.lil is
      // not, the error message is built from R.id.lil.
      id = R.id.li2;
      CheckBox optionOneBox = ViewBindings.findChildViewById(rootView, id);
      if (optionOneBox == null) {
        break missingId;
      }

      id = R.id.lij;
      CheckBox optionTwoBox = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoBox == null) {
        break missingId;
      }

      id = R.id.lil;
      CheckBox optionThreeBox = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeBox == null) {
        break missingId;
      }

      return new Z1dBinding((ScrollView) rootView, optionOneBox, optionTwoBox, optionThreeBox);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
