/*
 * Inflates or binds the ze layout, whose root is a PartShadowContainer. It exposes that root under
 * two names, getRoot and the public shadowContainer field. bind only checks and casts the root and
 * looks up no children.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.xpopup.PartShadowContainer;

public final class ZeBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  @NonNull
  public final PartShadowContainer shadowContainer;

  private ZeBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer shadowContainer) {
    this.rootView = rootView;
    this.shadowContainer = shadowContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it. Otherwise
    // the returned root stays detached, having only taken layout params from parent.
    View root = inflater.inflate(R.layout.ze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shadowContainer is the root itself, not a child. A root of any other type therefore throws
    // ClassCastException here.
    PartShadowContainer shadowContainer = (PartShadowContainer) rootView;

    return new ZeBinding((PartShadowContainer) rootView, shadowContainer);
  }
}
