/*
 * Wraps the R.layout.zjr view tree, whose root is a LinearLayout, and binds three required
 * children: a HomePlaceholderView, a FrameLayout and a plain View. Both inflate overloads build
 * the tree and pass it to bind. bind finds each child by id and returns an instance only when all
 * three exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.gsb.R;

public final class PlaceholderFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomePlaceholderView placeholderView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View overlayView;

  /**
   * Private, so bind is the only caller and every field it receives is non-null.
   */
  private PlaceholderFrameBinding(@NonNull LinearLayout rootView, @NonNull HomePlaceholderView placeholderView,
      @NonNull FrameLayout contentFrame, @NonNull View overlayView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.contentFrame = contentFrame;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so the parent only supplies layout parameters and addView
   * does the attaching. With attachToParent true the parent must not be null, or addView throws.
   */
  @NonNull
  public static PlaceholderFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in the order l9, ln, t, and the first missing one ends the search, so later
    // gaps go unreported.
    missingId: {
      id = R.id.l9;
      HomePlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.ln;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The field is typed as a plain View, so a view of any class with id R.id.t passes this
      // check.
      id = R.id.t;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlaceholderFrameBinding((LinearLayout) rootView, placeholderView, contentFrame, overlayView);
    }
    // Example: if the R.id.ln view is absent, id still holds R.id.ln, so that resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
