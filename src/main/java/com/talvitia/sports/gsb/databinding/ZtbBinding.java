/*
 * Wraps the ztb layout, whose root is a PenetrateFrameLayout; no child views are referenced here.
 * inflate builds the view from R.layout.ztb and passes it to bind, which only checks for null and
 * casts, so it cannot fail on a missing ID.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.widget.PenetrateFrameLayout;

public final class ZtbBinding implements ViewBinding {
  @NonNull
  private final PenetrateFrameLayout rootView;

  private ZtbBinding(@NonNull PenetrateFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PenetrateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ztb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtbBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a PenetrateFrameLayout.
    return new ZtbBinding((PenetrateFrameLayout) rootView);
  }
}
