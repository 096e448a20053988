/*
 * Binds the n8 layout: a RelativeLayout root with a plain ImageView (jf) and an STCircleImageView
 * (rn). inflate builds the tree and calls bind, which resolves both children in order and stores
 * them with the root. A missing child aborts binding with a NullPointerException that names its
 * resource.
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

public final class N8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final STCircleImageView avatar;

  private N8Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull STCircleImageView avatar) {
    this.rootView = rootView;
    this.image = image;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n8, parent, false);
    // A null parent with attachToParent true fails here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N8Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // jf is searched first. If it is found but rn is not, id holds R.id.rn and the message names
    // rn.
    missingId: {
      id = R.id.jf;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rn;
      STCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after both lookups succeed.
      return new N8Binding((RelativeLayout) rootView, image, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
