/*
 * Binds the z0c layout by looking up seven required child views by id in bind and storing them,
 * together with the root LinearLayout, in the fields of a binding that never changes. Both inflate
 * overloads end in bind, so a missing or wrongly typed view shows up as an exception during
 * inflation rather than later, when the view is first used.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class Z0cBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private; it is reached only from bind, after all seven lookups have returned views.
   */
  private Z0cBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull View dividerView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull TextView emptyText,
      @NonNull LinearLayout actionLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.emptyText = emptyText;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z0cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z0cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params for the root, and addView attaches it only when asked. A null
    // parent combined with a true attachToParent fails at that call.
    View root = inflater.inflate(R.layout.z0c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z0cBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if R.id.sk0 is absent, containerLayout,
    // dividerView and contentLayout are found, id stays at R.id.sk0, and the message names it.
    missingId: {
      id = R.id.ch;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.s3o;
      // dividerView is declared as View, so a view of any type with this id passes. The
      // LinearLayout, FrameLayout and TextView lookups instead throw ClassCastException when the
      // found view has a different type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.s3u;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sk0;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ske;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.sks;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.zb2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new Z0cBinding((LinearLayout) rootView, containerLayout, dividerView, contentLayout,
          frameContainer, emptyText, actionLayout, titleText);
    }
    // getResourceName converts the id to a readable name for the message; an unknown id throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
