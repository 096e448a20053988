/*
 * Binds the ten views of R.layout.q9, rooted at a ConstraintLayout, to public final fields so
 * callers reach them without repeated id searches. inflate turns the layout into a view tree and
 * passes its root to bind; bind looks each child up by id in a fixed order and calls the private
 * constructor only when all ten are found. The fields are set once and the binding keeps no other
 * state, so one instance stays tied to one inflated tree.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * View binding for a constraint layout with several texts and icons.
 */
public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RelativeLayout secondaryLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Private so that instances come only from bind, whose null checks back the NonNull annotation
   * on every field.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView iconLeft, @NonNull TextView valueText, @NonNull ImageView iconTop,
      @NonNull ImageView iconBottom, @NonNull ConstraintLayout innerLayout,
      @NonNull ImageView iconRight, @NonNull RelativeLayout secondaryLayout,
      @NonNull TextView captionText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconLeft = iconLeft;
    this.valueText = valueText;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.innerLayout = innerLayout;
    this.iconRight = iconRight;
    this.secondaryLayout = secondaryLayout;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are not turned into layout parameters here.
   */
  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root without
    // adding it; the explicit addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.q9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and the first null one breaks out; for example a missing
    // valueText leaves id at R.id.r7, so the message names that id and the views after it are
    // never checked.
    missingId: {
      id = R.id.m;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.m2;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.rg;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.ri;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // that is not a ConstraintLayout fails with ClassCastException rather than returning null.
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.rw;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.rz;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast rather than searched by id, so a root that is not a ConstraintLayout
      // throws ClassCastException only after all ten children were found.
      return new DetailCardBinding((ConstraintLayout) rootView, labelText, iconLeft, valueText, iconTop,
          iconBottom, innerLayout, iconRight, secondaryLayout, captionText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
