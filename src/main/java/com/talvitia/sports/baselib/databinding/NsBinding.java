/*
 * Holds typed references to the views of R.layout.ns: a RelativeLayout root with one ImageView and
 * two STCircleImageView children. inflate creates the tree and then calls bind, which can also be
 * called directly on an existing root. bind checks all three lookups before building the instance,
 * and throws with the first missing ID's resource name if any lookup fails.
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
import com.talvitia.sports.common.widget.STCircleImageView;

/**
 * ViewBinding for {@code R.layout.ns}.
 */
public final class NsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed by the RelativeLayout cast that bind performs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These final fields are set only from non-null lookup results, so they never hold null.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final STCircleImageView firstAvatar;

  @NonNull
  public final STCircleImageView secondAvatar;

  private NsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull STCircleImageView firstAvatar, @NonNull STCircleImageView secondAvatar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes cannot be resolved, and the tree is returned
   * unattached.
   */
  @NonNull
  public static NsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag stays false so the inflater returns the layout root that bind expects. A
    // parent still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.ns, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each null result breaks out of this block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.jf;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ji;
      // The views under both this ID and R.id.rn are declared as STCircleImageView, so the layout
      // must supply that type at each.
      STCircleImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.rn;
      STCircleImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NsBinding((RelativeLayout) rootView, imageView, firstAvatar, secondAvatar);
    }
    // id names the earliest failed lookup. With R.id.jf and R.id.rn both missing, R.id.jf is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
