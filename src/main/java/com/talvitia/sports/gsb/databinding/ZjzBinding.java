/*
 * Wraps the zjz layout, whose LinearLayout root has no children referenced by id, so the binding
 * holds only the root and bind does no lookups.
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

public final class ZjzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZjzBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjzBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit check is what keeps a
    // null root out of the binding; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZjzBinding((LinearLayout) rootView);
  }
}
