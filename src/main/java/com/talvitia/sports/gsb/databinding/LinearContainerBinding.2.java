/*
 * Wraps an inflated layout that has one required inner LinearLayout, so callers reach both the
 * root and that child through final fields. Either inflate overload inflates R.layout.zs2 and
 * passes the result to bind. Bind looks up the child by id and throws if it is absent, so any
 * instance that exists holds both views.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

/** View binding for R.layout.zs2. */
public final class LinearContainerBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout innerLayout;

  private LinearContainerBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root itself rather than the parent, and
    // attaching is then done by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.zs2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.ssd;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      return new LinearContainerBinding((LinearLayout) rootView, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
