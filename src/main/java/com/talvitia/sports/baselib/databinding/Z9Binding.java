/*
 * Wraps layout R.layout.z9, whose LinearLayout root is the only view the binding exposes; no child
 * ids are resolved.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.baselib.R;

public final class Z9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Z9Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so parent only gives layout params. addView follows when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.z9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z9Binding bind(@NonNull View rootView) {
    // Only a null root is rejected here, since nothing is looked up. A root that is not a
    // LinearLayout fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Z9Binding((LinearLayout) rootView);
  }
}
