/*
 * Holds typed references to five children of R.layout.zpn under a LinearLayout root. These are the
 * same s2c, s2k, yx and zc8 ids that ZplBinding binds, plus the ImageView sm3. Both inflate
 * methods end in bind, which finds each child in order and builds the binding only when all are
 * present. A missing id stops bind with a NullPointerException naming it.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public final class ZpnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultTextView s2c;

  @NonNull
  public final MultTextView s2k;

  @NonNull
  public final ImageView sm3;

  @NonNull
  public final TextView yx;

  @NonNull
  public final ImageView zc8;

  /**
   * Private, so only bind creates instances, and always with all five children found.
   */
  private ZpnBinding(@NonNull LinearLayout rootView, @NonNull MultTextView s2c,
      @NonNull MultTextView s2k, @NonNull ImageView sm3, @NonNull TextView yx,
      @NonNull ImageView zc8) {
    this.rootView = rootView;
    this.s2c = s2c;
    this.s2k = s2k;
    this.sm3 = sm3;
    this.yx = yx;
    this.zc8 = zc8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, the view is added to parent
    // afterwards, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.zpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZpnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.s2c;
      // The result is assigned to a MultTextView, so a view with this id but another class fails
      // with ClassCastException instead of returning null.
      MultTextView s2c = ViewBindings.findChildViewById(rootView, id);
      if (s2c == null) {
        break missingId;
      }

      id = R.id.s2k;
      MultTextView s2k = ViewBindings.findChildViewById(rootView, id);
      if (s2k == null) {
        break missingId;
      }

      // sm3 is checked between s2k and yx. When several views are missing, the first in this order
      // is the one named.
      id = R.id.sm3;
      ImageView sm3 = ViewBindings.findChildViewById(rootView, id);
      if (sm3 == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView yx = ViewBindings.findChildViewById(rootView, id);
      if (yx == null) {
        break missingId;
      }

      id = R.id.zc8;
      ImageView zc8 = ViewBindings.findChildViewById(rootView, id);
      if (zc8 == null) {
        break missingId;
      }

      return new ZpnBinding((LinearLayout) rootView, s2c, s2k, sm3, yx, zc8);
    }
    // For example, if s2c, s2k and sm3 are found but yx is not, id is R.id.yx and its
    // package-qualified name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
