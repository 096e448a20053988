/*
 * Gives typed access to a layout whose root is a FrameLayout holding one STCircleImageView. Both
 * inflate overloads inflate R.layout.qd and hand the root to bind, which finds the image by id,
 * casts the root and builds the binding. bind can also wrap a view tree inflated elsewhere.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.STCircleImageView;

/**
 * View binding for a frame holding a circular image.
 */
public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STCircleImageView avatarImage;

  /**
   * Only bind calls this, after the lookup returned non-null, which keeps the NonNull annotations
   * on both fields true.
   */
  private CircleAvatarBinding(@NonNull FrameLayout rootView, @NonNull STCircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters for the root and does not attach it;
   * when attachToParent is true the addView below attaches it, so parent must then be non-null.
   */
  @NonNull
  public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set, which skips the return and reaches
    // the code that names that id in the exception.
    missingId: {
      id = R.id.ni;
      STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout fails with
      // ClassCastException.
      return new CircleAvatarBinding((FrameLayout) rootView, avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
