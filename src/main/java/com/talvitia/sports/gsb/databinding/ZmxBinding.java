/*
 * Binds the zmx layout, a RelativeLayout root holding two PercentLineViews and three TextViews,
 * with the root exposed again as contentLayout. inflate builds the tree and passes it to bind,
 * which resolves dj, dl, sm4, sm5 and smc in that order. It throws a NullPointerException naming
 * the first one missing.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.PercentLineView;
import com.talvitia.sports.gsb.R;

public final class ZmxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child: bind assigns the root itself, so contentLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final PercentLineView leftLine;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final PercentLineView rightLine;

  @NonNull
  public final TextView rightText;

  private ZmxBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull PercentLineView leftLine, @NonNull TextView leftText, @NonNull TextView centerText,
      @NonNull PercentLineView rightLine, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftLine = leftLine;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightLine = rightLine;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the parent only provides layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zmx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmxBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.dj;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.dl;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.sm4;
      PercentLineView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.sm5;
      PercentLineView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.smc;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // then throws ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Argument order follows the constructor, not the lookups: leftLine (sm4) precedes leftText
      // (dj). The left and right pairs share types, so exchanging them would compile and silently
      // swap sides.
      return new ZmxBinding((RelativeLayout) rootView, contentLayout, leftLine, leftText, centerText, rightLine, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
