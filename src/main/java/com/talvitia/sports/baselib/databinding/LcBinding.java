/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views, so the binding holds only
 * that root.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.baselib.R;

public final class LcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LcBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params; attaching happens through addView, which
   * needs a non-null parent if attachToParent is true.
   */
  @NonNull
  public static LcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up. The only failures are a null rootView, rejected with a
   * NullPointerException naming the parameter, and a root that is not a FrameLayout, which fails
   * the cast.
   */
  @NonNull
  public static LcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LcBinding((FrameLayout) rootView);
  }
}
