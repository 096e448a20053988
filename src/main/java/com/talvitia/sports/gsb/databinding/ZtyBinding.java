/*
 * Wraps the root LinearLayout of a layout that exposes no child views. The inflate overloads
 * inflate that layout and pass its root to bind, which only checks the root for null and casts it.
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

public final class ZtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZtyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtyBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps getRoot from ever
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZtyBinding((LinearLayout) rootView);
  }
}
