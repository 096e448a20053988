/*
 * Wraps the zu layout, whose root LinearLayout is also the only view it exposes. bind needs no
 * child lookups and fails only when the root is null or is not a LinearLayout.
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

public final class ZuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * When built by bind, rootView and contentLayout are the same object, so changes made through
   * either field affect one view.
   */
  private ZuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block a null argument at run time, hence the explicit
    // check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself, so it is taken by a cast rather than an id lookup.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new ZuBinding((LinearLayout) rootView, contentLayout);
  }
}
