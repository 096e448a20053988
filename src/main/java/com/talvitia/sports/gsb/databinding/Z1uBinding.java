/*
 * Z1uBinding binds the z1u layout, a LinearLayout root holding an ImageView, a MultTextView and a
 * TextView. inflate builds the tree, then bind finds the three children in declared order. It
 * either returns a binding or throws a NullPointerException naming the first id it could not find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public final class Z1uBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is set once by the private constructor from bind's lookups and is never null
   * afterwards.
   */
  @NonNull
  public final ImageView s24;

  @NonNull
  public final MultTextView s2c;

  @NonNull
  public final TextView zlz;

  private Z1uBinding(@NonNull LinearLayout rootView, @NonNull ImageView s24,
      @NonNull MultTextView s2c, @NonNull TextView zlz) {
    this.rootView = rootView;
    this.s24 = s24;
    this.s2c = s2c;
    this.zlz = zlz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1uBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1uBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the returned object wraps the same root whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static Z1uBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If s24 is missing, the block is left at once, so a layout lacking all three views reports
      // only s24's name.
      id = R.id.s24;
      ImageView s24 = ViewBindings.findChildViewById(rootView, id);
      if (s24 == null) {
        break missingId;
      }

      id = R.id.s2c;
      MultTextView s2c = ViewBindings.findChildViewById(rootView, id);
      if (s2c == null) {
        break missingId;
      }

      id = R.id.zlz;
      TextView zlz = ViewBindings.findChildViewById(rootView, id);
      if (zlz == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a different
      // root type surfaces as ClassCastException.
      return new Z1uBinding((LinearLayout) rootView, s24, s2c, zlz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
