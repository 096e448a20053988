/*
 * Wraps a ConstraintLayout-rooted layout with twenty-one required children: thirteen TextViews,
 * three RelativeLayout containers, three ImageViews, a ScoreAnchorView and a ShineButton. Both
 * inflate overloads end in bind, which looks the children up one by one in the fixed order of its
 * checks. The binding is built only when all are present. The first null lookup ends the search
 * and the method throws with that ID's resource name, so the message reports one missing child
 * even if several are absent. Beyond these final references and the private root, the class keeps
 * no state.
 */
package com.talvitia.sports.gsb.databinding;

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

import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;

public final class ScoreAnchorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout homeContainer;

  @NonNull
  public final RelativeLayout awayContainer;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final TextView awayScoreText;

  @NonNull
  public final TextView homeTimeText;

  @NonNull
  public final TextView awayTimeText;

  @NonNull
  public final ImageView homeLogoImage;

  @NonNull
  public final TextView homeStatText;

  @NonNull
  public final TextView awayStatText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageView awayLogoImage;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView refereeText;

  /**
   * Typed as ScoreAnchorView, so the layout must declare that class or a subclass under R.id.zg3
   * for bind to succeed.
   */
  @NonNull
  public final ScoreAnchorView scoreAnchorView;

  @NonNull
  public final ImageView shareImage;

  /**
   * Likewise, this must be a ShineButton or a subclass under R.id.zgr.
   */
  @NonNull
  public final ShineButton favoriteButton;

  private ScoreAnchorItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeNameText,
      @NonNull TextView awayNameText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RelativeLayout homeContainer, @NonNull RelativeLayout awayContainer,
      @NonNull TextView homeScoreText, @NonNull TextView awayScoreText,
      @NonNull TextView homeTimeText, @NonNull TextView awayTimeText,
      @NonNull ImageView homeLogoImage, @NonNull TextView homeStatText,
      @NonNull TextView awayStatText, @NonNull TextView periodText,
      @NonNull ImageView awayLogoImage, @NonNull TextView venueText,
      @NonNull RelativeLayout footerContainer, @NonNull TextView refereeText,
      @NonNull ScoreAnchorView scoreAnchorView, @NonNull ImageView shareImage,
      @NonNull ShineButton favoriteButton) {
    this.rootView = rootView;
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.homeContainer = homeContainer;
    this.awayContainer = awayContainer;
    this.homeScoreText = homeScoreText;
    this.awayScoreText = awayScoreText;
    this.homeTimeText = homeTimeText;
    this.awayTimeText = awayTimeText;
    this.homeLogoImage = homeLogoImage;
    this.homeStatText = homeStatText;
    this.awayStatText = awayStatText;
    this.periodText = periodText;
    this.awayLogoImage = awayLogoImage;
    this.venueText = venueText;
    this.footerContainer = footerContainer;
    this.refereeText = refereeText;
    this.scoreAnchorView = scoreAnchorView;
    this.shareImage = shareImage;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no container to be
    // resolved against until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreAnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with false still returns this layout's root for bind; true would
    // return parent and the lookups would run on the wrong view.
    View root = inflater.inflate(R.layout.zs5, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnchorItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the ID whose lookup returned null; only the return inside the block
    // avoids the throw below.
    missingId: {
      // Example: with both R.id.lcu and R.id.s53 absent, this first check breaks out, so the
      // message names lcu and s53 is never looked up.
      id = R.id.lcu;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.lh6;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      // R.id.lhg is also read by AnimatedInfoItemBinding; the lookup is scoped to this rootView,
      // so the same ID in another layout does not interfere.
      id = R.id.lhg;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lhi;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.s53;
      RelativeLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.s55;
      RelativeLayout awayContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayContainer == null) {
        break missingId;
      }

      id = R.id.s5d;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.s5h;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.s5k;
      TextView homeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (homeTimeText == null) {
        break missingId;
      }

      id = R.id.s5r;
      TextView awayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (awayTimeText == null) {
        break missingId;
      }

      id = R.id.sb2;
      ImageView homeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoImage == null) {
        break missingId;
      }

      id = R.id.sl4;
      TextView homeStatText = ViewBindings.findChildViewById(rootView, id);
      if (homeStatText == null) {
        break missingId;
      }

      id = R.id.sl7;
      TextView awayStatText = ViewBindings.findChildViewById(rootView, id);
      if (awayStatText == null) {
        break missingId;
      }

      id = R.id.sla;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.slg;
      ImageView awayLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoImage == null) {
        break missingId;
      }

      id = R.id.slv;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      id = R.id.slx;
      RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.sly;
      TextView refereeText = ViewBindings.findChildViewById(rootView, id);
      if (refereeText == null) {
        break missingId;
      }

      id = R.id.zg3;
      ScoreAnchorView scoreAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnchorView == null) {
        break missingId;
      }

      id = R.id.zgk;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-one views were found.
      id = R.id.zgr;
      ShineButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException here,
      // after all twenty-one lookups have passed.
      return new ScoreAnchorItemBinding((ConstraintLayout) rootView, homeNameText, awayNameText, titleText,
          subtitleText, homeContainer, awayContainer, homeScoreText, awayScoreText, homeTimeText,
          awayTimeText, homeLogoImage, homeStatText, awayStatText, periodText, awayLogoImage,
          venueText, footerContainer, refereeText, scoreAnchorView, shareImage, favoriteButton);
    }
    // Turns the numeric ID into its package:type/name string so the exception text identifies the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching it sees the same type as a null
    // dereference; the message prefix tells the two apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
