/*
 * Binds the qw layout, whose root is a ConstraintLayout, to ten typed children. The inflate
 * overloads inflate R.layout.qw, optionally attach it to a parent, and delegate to bind, which
 * resolves the children one by one in a fixed order. Only when all ten are found does it cast the
 * root and call the private constructor. The first missing id ends binding with a
 * NullPointerException naming that id's resource.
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

public final class QwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * cardLayout is a ConstraintLayout found by id below the root, not the root itself, which is
   * held separately in rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final RelativeLayout contentBar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView statusText;

  /**
   * Called only from bind once every lookup succeeded; parameters follow field order and each is
   * stored as given.
   */
  private QwBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView avatarIcon, @NonNull TextView valueText, @NonNull ImageView arrowIcon,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView starIcon, @NonNull RelativeLayout contentBar,
      @NonNull TextView captionText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarIcon = avatarIcon;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.cardLayout = cardLayout;
    this.starIcon = starIcon;
    this.contentBar = contentBar;
    this.captionText = captionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null. Inflating against it with false still
    // lets the inflater apply the parent's layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.qw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Each break leaves id set to the lookup that just failed. For example, a layout lacking both
    // R.id.rg and R.id.yx exits at rg, so yx is never searched and the error names rg.
    missingId: {
      id = R.id.m;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m2;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.rg;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ri;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.rw;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout contentBar = ViewBindings.findChildViewById(rootView, id);
      if (contentBar == null) {
        break missingId;
      }

      id = R.id.rz;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root comes after the child checks, so a root of another
      // type throws ClassCastException only when every child was present.
      return new QwBinding((ConstraintLayout) rootView, nameText, avatarIcon, valueText, arrowIcon,
          closeIcon, cardLayout, starIcon, contentBar, captionText, statusText);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
