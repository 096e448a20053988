/*
 * Gives typed access to the inflated ztd layout: a FrameLayout root and a TextView child with id
 * ss0. inflate builds the view tree and delegates to bind, which looks up the child and, if it is
 * absent, throws a NullPointerException whose message names the missing id.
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

import com.talvitia.sports.gsb.R;

public final class ZtdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout frameLayout;

  private ZtdBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.label = label;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ztd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record its id and break to the shared error path
    // after the block; reaching the return means every required view was found.
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, R.id.ss0);
      if (label == null) {
        id = R.id.ss0;
        break missingId;
      }

      // frameLayout is the same object as rootView, only exposed under a public name.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new ZtdBinding((FrameLayout) rootView, label, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
