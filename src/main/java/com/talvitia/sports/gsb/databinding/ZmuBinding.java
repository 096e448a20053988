/*
 * Binds the zmu layout, whose ConstraintLayout root holds a LinearLayout, an ImageView and four
 * TextViews, and exposes the root a second time as contentLayout. inflate creates the tree and
 * passes it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so any returned binding has every field
 * set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZmuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ZmuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout infoLayout, @NonNull TextView footerText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.zmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmuBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.lc6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.le9;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lew;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.lmt;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lun;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast runs before the footer lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when s2w is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.s2w;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ZmuBinding((ConstraintLayout) rootView, contentLayout, infoLayout, footerText,
          iconImage, subtitleText, titleText, valueText);
    }
    // Reached only by a break; id is then the one just looked up, for example lew if the title and
    // info lookups succeeded and valueText was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
