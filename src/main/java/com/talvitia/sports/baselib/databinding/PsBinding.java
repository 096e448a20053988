/*
 * Caches the ps layout's two TextViews and a nested LinearLayout in final fields under a
 * LinearLayout root. Both inflate overloads funnel into bind, which can also be called on an
 * existing view. bind looks the three ids up one by one and stops at the first missing view. It
 * then throws a NullPointerException with that view's resource name, so a returned binding never
 * has null fields.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class PsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  private PsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.h2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.uy;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // All three views exist here; the cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new PsBinding((LinearLayout) rootView, titleText, subtitleText, footerLayout);
    }
    // For example, when only the subtitle is absent, id is R.id.uv and the footer lookup is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
