/*
 * Wraps the zt1 layout, a FrameLayout root with no child views bound, so the binding offers only
 * getRoot. The inflate overloads build the tree and pass it to bind, which does no id lookups.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.gsb.R;

public final class Zt1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private Zt1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zt1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zt1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zt1Binding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup dereferences rootView here, and casting null
    // would otherwise succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Zt1Binding((FrameLayout) rootView);
  }
}
