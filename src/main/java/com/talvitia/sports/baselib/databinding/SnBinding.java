/*
 * Binds R.layout.sn, a RelativeLayout root with four ImageView children, into final fields.
 * inflate inflates the layout and calls bind, which looks up n2, nj, p7 and pg in that order. bind
 * throws a NullPointerException naming the first absent id. The root itself is cast rather than
 * looked up, and is stored as both rootView and gridLayout.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class SnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * Same RelativeLayout object as rootView, which getRoot also returns.
   */
  @NonNull
  public final RelativeLayout gridLayout;

  private SnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull RelativeLayout gridLayout) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container
    // for it to appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below.
    int id;
    // Each lookup is guarded by a null check. Leaving the block by break skips the constructor and
    // falls to the error path, where id is the last id assigned.
    missingId: {
      id = R.id.n2;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.nj;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.p7;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.pg;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot fail the missing-id check; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout gridLayout = (RelativeLayout) rootView;

      return new SnBinding((RelativeLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
