/*
 * Wraps the ztv layout: a LinearLayout root with one ImageView and three TextViews, all required.
 * The inflate overloads build the tree and pass it to bind. bind looks each child up by id, in a
 * fixed order, before calling the private constructor. If any child is absent, the
 * NullPointerException names the first missing id, so a returned binding always has all four
 * views.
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

import com.talvitia.sports.gsb.R;

public final class ZtvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView footerText;

  /**
   * The three TextView parameters are matched by position only, so their order here must agree
   * with the call in bind.
   */
  private ZtvBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView subtitleText, @NonNull TextView scoreText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.scoreText = scoreText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater use the parent's layout params type for
    // the root; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.ztv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups stop at the first null; with s0f and zkj both absent only s0f is reported.
    missingId: {
      id = R.id.s0f;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.se1;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // yx is also bound by ZtsBinding as its scoreText, so the same id name serves both layouts.
      id = R.id.yx;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.zkj;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // after every child was found.
      return new ZtvBinding((LinearLayout) rootView, iconView, subtitleText, scoreText, footerText);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
