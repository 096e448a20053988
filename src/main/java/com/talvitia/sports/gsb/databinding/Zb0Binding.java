/*
 * Binds a layout with a ScrollView root to four required CheckBoxes. inflate creates the tree and
 * passes its root to bind. bind finds each CheckBox by id in a fixed order and builds the object
 * only when all four exist; otherwise it throws a NullPointerException that names the first id not
 * found.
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

public final class Zb0Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  private Zb0Binding(@NonNull ScrollView rootView, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox,
      @NonNull CheckBox fourthCheckBox) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb0Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the ScrollView root instead of the parent; the
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.zb0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb0Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the missing CheckBox. For
    // example, if the first two are found and the third is not, id is R.id.lil.
    missingId: {
      id = R.id.li2;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.lij;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.lil;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.liv;
      CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      // All four arguments are CheckBoxes, so only their order decides which field holds which
      // box; the cast fails if the root is not a ScrollView.
      return new Zb0Binding((ScrollView) rootView, firstCheckBox, secondCheckBox, thirdCheckBox,
          fourthCheckBox);
    }
    // Reports only the first absent id, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
