/*
 * Wraps the zc layout, whose root is a PopupDrawerLayout, and exposes that root plus one required
 * FrameLayout child. Both inflate overloads lead into bind. bind looks up the child by id z7, then
 * either builds the binding or throws with that id's resource name.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.xpopup.PopupDrawerLayout;

public final class ZcBinding implements ViewBinding {
  @NonNull
  private final PopupDrawerLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final PopupDrawerLayout drawer;

  private ZcBinding(@NonNull PopupDrawerLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull PopupDrawerLayout drawer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    // drawer is not a separate child. bind assigns it the same object as rootView, so both fields
    // hold one PopupDrawerLayout.
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public PopupDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.z7;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast means any root that is not a PopupDrawerLayout throws ClassCastException here,
      // even when z7 was found.
      PopupDrawerLayout drawer = (PopupDrawerLayout) rootView;

      return new ZcBinding((PopupDrawerLayout) rootView, contentLayout, drawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
