/*
 * Binds R.layout.zjf, whose root is a LinearLayout, without looking up any child views. bind only
 * checks and casts the root, so rootView and innerLayout both refer to that one view.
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

public final class ZjfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  private ZjfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjfBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // innerLayout is the root itself, not a child. A root of any other class throws
    // ClassCastException here.
    LinearLayout innerLayout = (LinearLayout) rootView;

    return new ZjfBinding((LinearLayout) rootView, innerLayout);
  }
}
