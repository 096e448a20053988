/*
 * Wraps the zt4 layout, whose root is a LinearLayout exposed both as getRoot() and as
 * contentLayout. inflate builds the view from R.layout.zt4 and passes it to bind, which makes no
 * child lookups and so cannot fail on a missing ID.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.gsb.R;

public final class Zt4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private Zt4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zt4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zt4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zt4Binding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming the parameter, before the casts below
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, not a child, so both fields point to the same
    // LinearLayout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new Zt4Binding((LinearLayout) rootView, contentLayout);
  }
}
