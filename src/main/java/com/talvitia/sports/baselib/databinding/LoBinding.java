/*
 * Binds the R.layout.lo layout: a LinearLayout root holding a PlaceholderView, an AppBarLayout and
 * a FrameLayout, each required. inflate inflates the layout and passes the root to bind. bind
 * looks up the three ids in order and constructs the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;

public final class LoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentContainer;

  private LoBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to derive the root's layout params. The root is attached below, and
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.e8;
      // The lookup is generic, so a view with this id that is not a PlaceholderView throws
      // ClassCastException here rather than reaching the missing-view error.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.ep;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new LoBinding((LinearLayout) rootView, placeholder, appBar, contentContainer);
    }
    // For example, with R.id.e8 found and R.id.ep absent, id is R.id.ep, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
