/*
 * Gives typed access to the views of one inflated item layout whose root is a LinearLayout with
 * ten required children: two STCircleImageView, six TextView and two plain View fields. Both
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only once all ten are found.
 * Callers then read the public fields and show getRoot; the fields refer to the views inside that
 * tree, so changing them changes what is displayed.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb.R;

public final class AvatarPairItemBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts it to LinearLayout, so a layout whose root has another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView avatarLeft;

  @NonNull
  public final STCircleImageView avatarRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView awayNameText;

  private AvatarPairItemBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView avatarLeft,
      @NonNull STCircleImageView avatarRight, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull TextView scoreText, @NonNull TextView timeText, @NonNull TextView homeNameText,
      @NonNull TextView awayNameText) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarPairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarPairItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a non-null parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.z8s, parent, false);
    // Attaching is done by hand after inflation, which appends the root as parent's last child;
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarPairItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Example: if sa1 is found but sa2 is not, id still holds R.id.sa2 at the break, so the
      // message names sa2 and the remaining eight ids are never searched.
      id = R.id.sa1;
      STCircleImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.sa2;
      STCircleImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.sab;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.saj;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sal;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.sam;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.sap;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.saq;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.zzn;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.zzu;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      return new AvatarPairItemBinding((LinearLayout) rootView, avatarLeft, avatarRight, titleText, subtitleText,
          dividerTop, dividerBottom, scoreText, timeText, homeNameText, awayNameText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; if several views
    // are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
