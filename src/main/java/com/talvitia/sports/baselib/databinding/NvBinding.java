/*
 * Holds typed references to the views of R.layout.nv: a LinearLayout root with a TextView and an
 * ImageView. inflate creates the tree and hands its root to bind. bind requires both children to
 * be present before it constructs the instance, and throws with the missing ID's resource name
 * otherwise.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * ViewBinding for {@code R.layout.nv}.
 */
public final class NvBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These final fields are filled only from lookup results that bind has verified are non-null.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private NvBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved and the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. A parent, if any, still
    // sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.nv, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Breaking out of this block skips construction and keeps id pointing at the missing view.
    missingId: {
      id = R.id.kx;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.ky;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NvBinding((LinearLayout) rootView, textView, imageView);
    }
    // With both views absent, R.id.kx fails first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
