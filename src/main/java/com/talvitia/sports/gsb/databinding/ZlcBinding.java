/*
 * Binds the zlc layout, a LinearLayout root with two CheckableTextView children, to two final
 * public fields. Both inflate overloads delegate to bind, which finds both children by ID or
 * throws a NullPointerException naming the first one that is missing, so a returned binding has
 * neither field null.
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

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.R;

public final class ZlcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView primaryToggle;

  @NonNull
  public final CheckableTextView secondaryToggle;

  /**
   * Only bind calls this, once both views have been found.
   */
  private ZlcBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView primaryToggle,
      @NonNull CheckableTextView secondaryToggle) {
    this.rootView = rootView;
    this.primaryToggle = primaryToggle;
    this.secondaryToggle = secondaryToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.zlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZlcBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to its ID. m is checked before re, so if both
    // are absent the message names m.
    missingId: {
      id = R.id.m;
      CheckableTextView primaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (primaryToggle == null) {
        break missingId;
      }

      id = R.id.re;
      CheckableTextView secondaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToggle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ZlcBinding((LinearLayout) rootView, primaryToggle, secondaryToggle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
