/*
 * Binds a list-item layout whose root is a RelativeLayout to final typed references for 37 child
 * views, covering text, image, layout, clock, animation and button widgets from this project and
 * from libraries. Both inflate overloads end in bind, which runs the lookups one by one in a fixed
 * order. It either passes every result, plus the root, to the private constructor, or throws
 * naming the first ID that was not found. The root is stored twice, as the private root and as the
 * public contentLayout, so both names refer to one view.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.ScoreListEventLayout;

/**
 * Implementing ViewBinding requires only getRoot; the public final fields expose the rest of the
 * tree.
 */
public final class ScoreListItemBinding implements ViewBinding {
  /**
   * Same reference as contentLayout, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved first, so when it is absent the error names its ID, no matter which other views are
   * also missing.
   */
  @NonNull
  public final TextView titleView;

  private ScoreListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull RelativeLayout contentLayout, @NonNull FlickerClock flickerClock,
      @NonNull TextView noteText, @NonNull TextView homeNameText, @NonNull TextView homeScoreText,
      @NonNull TextView awayScoreText, @NonNull LinearLayout infoLayout,
      @NonNull TextView statusText, @NonNull ImageView homeLogoImage,
      @NonNull TextView homeTeamText, @NonNull TextView awayTeamText, @NonNull TextView leagueText,
      @NonNull TextView timeText, @NonNull ImageView awayLogoImage, @NonNull TextView halfScoreText,
      @NonNull TextView cornerText, @NonNull RelativeLayout detailLayout,
      @NonNull ImageView arrowImage, @NonNull TextView redCardText,
      @NonNull TextView yellowCardText, @NonNull ImageView favIcon, @NonNull FrameLayout eventFrame,
      @NonNull ImageView eventIcon, @NonNull TextView oddsText, @NonNull TextView oddsLabelText,
      @NonNull LinearLayout oddsLayout, @NonNull ImageView shareIcon, @NonNull TextView remarkText,
      @NonNull ScoreListEventLayout eventList, @NonNull ImageView expandIcon,
      @NonNull ImageView anchorIcon, @NonNull ScoreAnchorView scoreAnchor,
      @NonNull LottieAnimationView animationView, @NonNull ShineButton followButton,
      @NonNull TextView followText, @NonNull TextView hintText, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.flickerClock = flickerClock;
    this.noteText = noteText;
    this.homeNameText = homeNameText;
    this.homeScoreText = homeScoreText;
    this.awayScoreText = awayScoreText;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
    this.homeLogoImage = homeLogoImage;
    this.homeTeamText = homeTeamText;
    this.awayTeamText = awayTeamText;
    this.leagueText = leagueText;
    this.timeText = timeText;
    this.awayLogoImage = awayLogoImage;
    this.halfScoreText = halfScoreText;
    this.cornerText = cornerText;
    this.detailLayout = detailLayout;
    this.arrowImage = arrowImage;
    this.redCardText = redCardText;
    this.yellowCardText = yellowCardText;
    this.favIcon = favIcon;
    this.eventFrame = eventFrame;
    this.eventIcon = eventIcon;
    this.oddsText = oddsText;
    this.oddsLabelText = oddsLabelText;
    this.oddsLayout = oddsLayout;
    this.shareIcon = shareIcon;
    this.remarkText = remarkText;
    this.eventList = eventList;
    this.expandIcon = expandIcon;
    this.anchorIcon = anchorIcon;
    this.scoreAnchor = scoreAnchor;
    this.animationView = animationView;
    this.followButton = followButton;
    this.followText = followText;
    this.hintText = hintText;
    this.moreText = moreText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Identical to the root rather than a separate child, so changing its layout params or
   * visibility changes the whole item.
   */
  @NonNull

  public final RelativeLayout contentLayout;

  @NonNull

  public final FlickerClock flickerClock;

  @NonNull

  public final TextView noteText;

  @NonNull

  public final TextView homeNameText;

  @NonNull

  public final TextView homeScoreText;

  @NonNull

  public final TextView awayScoreText;

  @NonNull

  public final LinearLayout infoLayout;

  @NonNull

  public final TextView statusText;

  @NonNull

  public final ImageView homeLogoImage;

  @NonNull

  public final TextView homeTeamText;

  @NonNull

  public final TextView awayTeamText;

  @NonNull

  public final TextView leagueText;

  @NonNull

  public final TextView timeText;

  @NonNull

  public final ImageView awayLogoImage;

  @NonNull

  public final TextView halfScoreText;

  @NonNull

  public final TextView cornerText;

  @NonNull

  public final RelativeLayout detailLayout;

  @NonNull

  public final ImageView arrowImage;

  @NonNull

  public final TextView redCardText;

  @NonNull

  public final TextView yellowCardText;

  @NonNull

  public final ImageView favIcon;

  @NonNull

  public final FrameLayout eventFrame;

  @NonNull

  public final ImageView eventIcon;

  @NonNull

  public final TextView oddsText;

  @NonNull

  public final TextView oddsLabelText;

  @NonNull

  public final LinearLayout oddsLayout;

  @NonNull

  public final ImageView shareIcon;

  @NonNull

  public final TextView remarkText;

  @NonNull

  public final ScoreListEventLayout eventList;

  @NonNull

  public final ImageView expandIcon;

  @NonNull

  public final ImageView anchorIcon;

  @NonNull

  public final ScoreAnchorView scoreAnchor;

  @NonNull

  public final LottieAnimationView animationView;

  @NonNull

  public final ShineButton followButton;

  @NonNull

  public final TextView followText;

  @NonNull

  public final TextView hintText;

  @NonNull

  public final TextView moreText;

  /**
   * With no parent, the inflater cannot turn the root's layout size attributes from the layout
   * file into layout params.
   */
  @NonNull
  public static ScoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only as a source of layout params; the view is attached by the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z1g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreListItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; when the block is left by break, it still holds the ID that
    // failed.
    int id;
    // Any break lands after this block and skips the constructor call, so only a full run of
    // successful lookups reaches the return.
    missingId: {
      id = R.id.lcu;
      // findChildViewById is generic, so the variable's type decides the cast; a view of another
      // class under this ID raises ClassCastException at this assignment instead of the
      // missing-view exception.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The content layout is the root view itself
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The cast above runs only after titleView is found. A layout lacking titleView reports that
      // missing ID, while one that has titleView but a root other than RelativeLayout fails with
      // ClassCastException before these remaining lookups.
      id = R.id.lk1;
      FlickerClock flickerClock = ViewBindings.findChildViewById(rootView, id);
      if (flickerClock == null) {
        break missingId;
      }

      id = R.id.nc;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Order matters for error reporting: when several views are missing, the message names
      // whichever comes first in this sequence, for instance homeNameText before homeScoreText.
      id = R.id.sj0;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.sj1;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.sj4;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.sj5;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.sj6;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sj8;
      ImageView homeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoImage == null) {
        break missingId;
      }

      id = R.id.sj9;
      TextView homeTeamText = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamText == null) {
        break missingId;
      }

      id = R.id.sja;
      TextView awayTeamText = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamText == null) {
        break missingId;
      }

      id = R.id.sjb;
      TextView leagueText = ViewBindings.findChildViewById(rootView, id);
      if (leagueText == null) {
        break missingId;
      }

      id = R.id.sjc;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sje;
      ImageView awayLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoImage == null) {
        break missingId;
      }

      id = R.id.sjf;
      TextView halfScoreText = ViewBindings.findChildViewById(rootView, id);
      if (halfScoreText == null) {
        break missingId;
      }

      id = R.id.sji;
      TextView cornerText = ViewBindings.findChildViewById(rootView, id);
      if (cornerText == null) {
        break missingId;
      }

      // A child RelativeLayout found by ID, separate from the root RelativeLayout held in
      // contentLayout.
      id = R.id.sjk;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.sjm;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.sjn;
      TextView redCardText = ViewBindings.findChildViewById(rootView, id);
      if (redCardText == null) {
        break missingId;
      }

      id = R.id.sjo;
      TextView yellowCardText = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardText == null) {
        break missingId;
      }

      id = R.id.sjp;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.sjq;
      FrameLayout eventFrame = ViewBindings.findChildViewById(rootView, id);
      if (eventFrame == null) {
        break missingId;
      }

      id = R.id.sjr;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.sjs;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.sjt;
      TextView oddsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (oddsLabelText == null) {
        break missingId;
      }

      id = R.id.sju;
      LinearLayout oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.sjw;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.sjx;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // ScoreListEventLayout is this app's own view class, so the layout must declare that class,
      // or a subclass of it, under this ID.
      id = R.id.sjy;
      ScoreListEventLayout eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.sjz;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.zg0;
      ImageView anchorIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorIcon == null) {
        break missingId;
      }

      id = R.id.zgc;
      ScoreAnchorView scoreAnchor = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnchor == null) {
        break missingId;
      }

      // LottieAnimationView comes from the Lottie library; the binding only holds the reference
      // and starts no animation.
      id = R.id.zge;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.zgr;
      ShineButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.zgs;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.zhb;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 37 child views were found non-null.
      id = R.id.zzj;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Arguments are positional, and many share the TextView or ImageView type, so reordering
      // them still compiles but wires fields to the wrong views. The order must match the
      // constructor's parameter list, and contentLayout is passed twice, as root and as content
      // layout.
      return new ScoreListItemBinding(contentLayout, titleView, contentLayout, flickerClock, noteText, homeNameText, homeScoreText, awayScoreText, infoLayout, statusText, homeLogoImage, homeTeamText, awayTeamText, leagueText, timeText, awayLogoImage, halfScoreText, cornerText, detailLayout, arrowImage, redCardText, yellowCardText, favIcon, eventFrame, eventIcon, oddsText, oddsLabelText, oddsLayout, shareIcon, remarkText, eventList, expandIcon, anchorIcon, scoreAnchor, animationView, followButton, followText, hintText, moreText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced; code that catches
    // exceptions from bind should expect this type for a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
