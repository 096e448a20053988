/*
 * Binds R.layout.qh, a ConstraintLayout root containing a LinearLayout row and two TextViews. The
 * inflate overloads build the tree and hand it to bind. bind resolves the three children in a
 * fixed order and fails on the first one it cannot find. getRoot returns the ConstraintLayout
 * itself.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class QhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private QhBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rowLayout,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. The attachment is done
    // just below, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.qh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QhBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The id is updated before each lookup. For example, if r2 and rj are found but yx is not,
      // id holds R.id.yx when the block is left, and the message names it.
      id = R.id.r2;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.rj;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // The same yx id is also bound by QeBinding. Each lookup is confined to the given root, so
      // the two layouts do not interfere.
      id = R.id.yx;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a ConstraintLayout is detected only
      // after all three children are found.
      return new QhBinding((ConstraintLayout) rootView, rowLayout, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
