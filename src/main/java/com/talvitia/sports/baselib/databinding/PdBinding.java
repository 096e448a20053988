/*
 * Binds layout R.layout.pd, a FrameLayout root with one TextView and two ImageViews below it.
 * Inflating goes through bind, which must find all three ids or throws a NullPointerException with
 * the name of the first missing one.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class PdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  private PdBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static PdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run hf, hi, x9 in that order; if both R.id.hi and R.id.x9 are absent only hi is
    // named, because the break leaves id at the first failure.
    missingId: {
      id = R.id.hf;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hi;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.x9;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // The FrameLayout cast is applied after the three lookups; a root of another class throws
      // ClassCastException.
      return new PdBinding((FrameLayout) rootView, labelText, iconLeft, iconRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
