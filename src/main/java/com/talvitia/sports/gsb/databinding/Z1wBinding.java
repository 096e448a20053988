/*
 * Z1wBinding binds the z1w layout, a FrameLayout root with a MultTextView and two TextViews.
 * inflate creates the tree, and bind finds the three children in order, throwing a
 * NullPointerException that names the first absent one.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public final class Z1wBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout only after all three lookups succeed, so a root of another
   * type gives ClassCastException and never the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultTextView s26;

  @NonNull
  public final TextView s2w;

  @NonNull
  public final TextView s2z;

  private Z1wBinding(@NonNull FrameLayout rootView, @NonNull MultTextView s26,
      @NonNull TextView s2w, @NonNull TextView s2z) {
    this.rootView = rootView;
    this.s26 = s26;
    this.s2w = s2w;
    this.s2z = s2z;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1wBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the result is a detached root whose layout attributes get no
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1wBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z1wBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.s26;
      MultTextView s26 = ViewBindings.findChildViewById(rootView, id);
      if (s26 == null) {
        break missingId;
      }

      id = R.id.s2w;
      TextView s2w = ViewBindings.findChildViewById(rootView, id);
      if (s2w == null) {
        break missingId;
      }

      id = R.id.s2z;
      TextView s2z = ViewBindings.findChildViewById(rootView, id);
      if (s2z == null) {
        break missingId;
      }

      // s26, s2w and s2z are passed in declaration order, which must match the constructor
      // parameters because two of them share the TextView type.
      return new Z1wBinding((FrameLayout) rootView, s26, s2w, s2z);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
