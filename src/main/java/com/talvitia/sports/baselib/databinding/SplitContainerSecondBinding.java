/*
 * Binds the layout nh to its LinearLayout root and one nested LinearLayout, container. It follows
 * the same inflate-then-bind path as SplitContainerBinding, which looks up the same ID in a
 * different layout.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class SplitContainerSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private SplitContainerSecondBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitContainerSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; the caller adds getRoot to a parent when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitContainerSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is the only difference from SplitContainerBinding; which layout gets
    // inflated decides which tree bind searches.
    View root = inflater.inflate(R.layout.nh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitContainerSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tj;
      LinearLayout containerSplit = ViewBindings.findChildViewById(rootView, id);
      if (containerSplit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the container has
      // been found.
      return new SplitContainerSecondBinding((LinearLayout) rootView, containerSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
