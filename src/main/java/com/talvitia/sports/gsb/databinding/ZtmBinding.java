/*
 * Binds the ztm layout, a LinearLayout root, to fourteen typed children: eight TextViews, two
 * ImageViews, two RelativeLayouts and two plain View fields. Both inflate overloads produce the
 * view tree and pass it to bind. bind searches for every child by ID in a fixed order and builds
 * the binding through the private constructor only when all fourteen are found. The first missing
 * child aborts bind with a NullPointerException carrying its resource name, so callers never
 * receive a binding with null fields.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZtmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  /**
   * This field is typed as plain View, so any view class placed under its ID passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerValueText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  /**
   * The parameters are in alphabetical order of name, unlike the lookup order in bind. Many of
   * them share the type TextView, so a misplaced argument would compile and wire the wrong view.
   */
  private ZtmBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView dateText, @NonNull TextView detailText, @NonNull View firstDivider,
      @NonNull RelativeLayout footerLayout, @NonNull TextView footerText,
      @NonNull TextView footerValueText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView nameText, @NonNull TextView noteText, @NonNull TextView priceText,
      @NonNull View secondDivider, @NonNull ImageView statusImage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.detailText = detailText;
    this.firstDivider = firstDivider;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerValueText = footerValueText;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.secondDivider = secondDivider;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself. addView does that only when attachToParent is
    // true, and a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.ztm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each lookup assigns id first, so the ID that fails is the one reported after the block.
      // For example, if the s8d and s8z views were both absent, bind stops at s8d and the message
      // names only that ID.
      id = R.id.s83;
      // The result is cast to TextView on assignment. A view of another class under this ID throws
      // ClassCastException instead of being treated as missing.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.s86;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.s89;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.s8d;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.s8f;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.s8h;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.s8i;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.s8k;
      // Typed as View, this lookup only fails when the ID is absent, whatever class the view has.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.s8n;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.s8o;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.s8r;
      TextView footerValueText = ViewBindings.findChildViewById(rootView, id);
      if (footerValueText == null) {
        break missingId;
      }

      id = R.id.s8u;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.s8w;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.s8z;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed. The arguments are listed in the
      // constructor's alphabetical parameter order.
      return new ZtmBinding((LinearLayout) rootView, avatarImage, dateText, detailText,
          firstDivider, footerLayout, footerText, footerValueText, headerLayout, nameText, noteText,
          priceText, secondDivider, statusImage, statusText);
    }
    // Converts the failing ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
