/*
 * Binds the zth layout: a FrameLayout root holding two ImageViews with ids ss4 and ssa and a
 * TextView with id sse. inflate creates the tree, attaches it to parent only when asked, and calls
 * bind, which checks the three children in that order and wraps them with the root.
 */
package com.talvitia.sports.gsb.databinding;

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

import com.talvitia.sports.gsb.R;

public final class ZthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textLabel;

  private ZthBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and breaks out on null, so the first absent view in the order ss4, ssa,
    // sse is the one reported; for example, if ssa and sse are both missing, the message names
    // ssa.
    missingId: {
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, R.id.ss4);
      if (imageLeft == null) {
        id = R.id.ss4;
        break missingId;
      }

      ImageView imageRight = ViewBindings.findChildViewById(rootView, R.id.ssa);
      if (imageRight == null) {
        id = R.id.ssa;
        break missingId;
      }

      TextView textLabel = ViewBindings.findChildViewById(rootView, R.id.sse);
      if (textLabel == null) {
        id = R.id.sse;
        break missingId;
      }

      return new ZthBinding((FrameLayout) rootView, imageLeft, imageRight, textLabel);
    }
    // getResourceName expands the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
