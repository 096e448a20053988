/*
 * Binds the ztf layout: a LinearLayout root containing a TextView with id h and a nested
 * LinearLayout with id ssi. bind looks up the two children in order and stops at the first missing
 * one, throwing a NullPointerException that names it; inflate only inflates, optionally attaches,
 * and calls bind.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZtfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout contentLayout;

  private ZtfBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ztf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtfBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned on every path that breaks out of this block, so it is always set when the
    // error code after the block reads it.
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.h);
      if (textView == null) {
        id = R.id.h;
        break missingId;
      }

      // This lookup runs only after the TextView was found, so if both views are missing the
      // message names h, not ssi.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.ssi);
      if (contentLayout == null) {
        id = R.id.ssi;
        break missingId;
      }

      return new ZtfBinding((LinearLayout) rootView, textView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
