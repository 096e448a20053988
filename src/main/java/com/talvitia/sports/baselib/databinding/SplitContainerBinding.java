/*
 * Binds the layout nd, a LinearLayout root with one nested LinearLayout exposed as container.
 * inflate builds the tree, and bind resolves the container by ID or throws NullPointerException
 * with its resource name.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class SplitContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the root and a different object from the one getRoot returns, unlike
   * InfoItemBinding, where the content layout is the root itself.
   */
  @NonNull
  public final LinearLayout container;

  private SplitContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // SplitContainerSecondBinding looks up this same ID in layout nh; each binding searches only
      // under the root it is given.
      id = R.id.tj;
      LinearLayout containerSplit = ViewBindings.findChildViewById(rootView, id);
      if (containerSplit == null) {
        break missingId;
      }

      return new SplitContainerBinding((LinearLayout) rootView, containerSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
