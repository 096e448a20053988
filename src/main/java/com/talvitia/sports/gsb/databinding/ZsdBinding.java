/*
 * Binds the zsd layout, a ConstraintLayout root with thirteen required descendants, into one
 * object. The descendants are TextViews, ImageViews, a RelativeLayout and two views from the app's
 * common widget package. Both inflate overloads inflate the layout and call bind. bind looks up
 * each id in a fixed order, checks that the result is non-null, and assigns it to a variable of
 * the expected class. The first missing id aborts with an exception naming it. The root is cast to
 * ConstraintLayout only when the constructor is called, after all thirteen lookups have passed.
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

public final class ZsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView awayScoreText;

  @NonNull
  public final ImageView homeLogoImage;

  @NonNull
  public final TextView matchTimeText;

  @NonNull
  public final TextView halfScoreText;

  @NonNull
  public final ImageView awayLogoImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Typed as ScoreAnchorView, so the view under zg3 must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ScoreAnchorView scoreAnchor;

  @NonNull
  public final ImageView favoriteImage;

  /**
   * Typed as ShineButton. The view under zgr must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShineButton likeButton;

  /**
   * Private, so bind is the only caller, and it passes only views already checked for null.
   */
  private ZsdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeNameText,
      @NonNull TextView homeScoreText, @NonNull TextView awayNameText,
      @NonNull TextView awayScoreText, @NonNull ImageView homeLogoImage,
      @NonNull TextView matchTimeText, @NonNull TextView halfScoreText,
      @NonNull ImageView awayLogoImage, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView badgeImage, @NonNull ScoreAnchorView scoreAnchor,
      @NonNull ImageView favoriteImage, @NonNull ShineButton likeButton) {
    this.rootView = rootView;
    this.homeNameText = homeNameText;
    this.homeScoreText = homeScoreText;
    this.awayNameText = awayNameText;
    this.awayScoreText = awayScoreText;
    this.homeLogoImage = homeLogoImage;
    this.matchTimeText = matchTimeText;
    this.halfScoreText = halfScoreText;
    this.awayLogoImage = awayLogoImage;
    this.bottomLayout = bottomLayout;
    this.badgeImage = badgeImage;
    this.scoreAnchor = scoreAnchor;
    this.favoriteImage = favoriteImage;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens separately below.
    View root = inflater.inflate(R.layout.zsd, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById returns null. The first check then fails
    // and the message names lcu.
    missingId: {
      id = R.id.lcu;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.lh6;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.lhg;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = R.id.lhi;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.sb2;
      ImageView homeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoImage == null) {
        break missingId;
      }

      id = R.id.sl4;
      TextView matchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (matchTimeText == null) {
        break missingId;
      }

      id = R.id.sla;
      TextView halfScoreText = ViewBindings.findChildViewById(rootView, id);
      if (halfScoreText == null) {
        break missingId;
      }

      id = R.id.slg;
      ImageView awayLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoImage == null) {
        break missingId;
      }

      id = R.id.slx;
      // The only RelativeLayout lookup, so a child of another type with id slx fails here with
      // ClassCastException.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.sly;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.zg3;
      // The assignment casts the found view to ScoreAnchorView, so a plain view with this id
      // throws ClassCastException here instead of being reported as missing.
      ScoreAnchorView scoreAnchor = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnchor == null) {
        break missingId;
      }

      id = R.id.zgk;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.zgr;
      ShineButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ZsdBinding((ConstraintLayout) rootView, homeNameText, homeScoreText, awayNameText,
          awayScoreText, homeLogoImage, matchTimeText, halfScoreText, awayLogoImage, bottomLayout,
          badgeImage, scoreAnchor, favoriteImage, likeButton);
    }
    // id holds the last id tried. For example, if zg3 and zgk are both absent, the message names
    // zg3, and zgk and zgr are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
