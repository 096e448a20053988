/*
 * Binds the z0e layout. bind looks up a divider, a content LinearLayout and a title TextView by
 * id, in that order, and stores them with the root in a binding that never changes. It uses the
 * same ids s3o, s3u and zb2 as three of the views in Z0cBinding, so each binding reads the views
 * under those ids from its own layout.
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

public final class Z0eBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private Z0eBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z0eBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z0eBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build the root's layout params. The root is attached by addView
    // below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.z0e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z0eBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if R.id.s3u is missing, dividerView is found, id remains R.id.s3u, the break
    // skips construction, and the message names s3u.
    missingId: {
      id = R.id.s3o;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.s3u;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.zb2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new Z0eBinding((LinearLayout) rootView, dividerView, contentLayout, titleText);
    }
    // An id these resources do not know makes getResourceName throw Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
