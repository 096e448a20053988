/*
 * Holds typed references to the views of the R.layout.z11 tree, whose root is a
 * SmartRefreshLayout, so callers reach each view through a field instead of looking it up by id.
 * Both inflate overloads inflate that layout and pass its root to bind. bind finds the view for
 * every other field by id below that root and passes them all to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming that id, so a returned binding has every
 * field set. The fields are final, so a binding never points at different views after it is built.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Z11Binding implements ViewBinding {
  /**
   * The whole inflated tree, cast to SmartRefreshLayout in bind; getRoot returns it, and it is the
   * same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final FootballMatchArcView homeArcView;

  @NonNull
  public final ImageView homeLogoImage;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final ImageView awayLogoImage;

  @NonNull
  public final TextView awayScoreText;

  @NonNull
  public final TextView halfScoreText;

  @NonNull
  public final FrameLayout containerLayout1;

  @NonNull
  public final FrameLayout containerLayout2;

  @NonNull
  public final FootballMatchArcView awayArcView;

  @NonNull
  public final TextView oddsText;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView refereeText;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final TextView lineupText;

  @NonNull
  public final TextView attendanceText;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FootballMatchArcView matchArcView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView analysisText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView moreText;

  /**
   * Not found by an id lookup: bind fills it by casting the root, so this field and getRoot()
   * refer to one view, and changes made through either affect both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so instances come only from bind, which passes a view it has already checked for null
   * into every parameter.
   */
  private Z11Binding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView scoreText,
      @NonNull TextView statusText, @NonNull TextView homeNameText, @NonNull TextView awayNameText,
      @NonNull FootballMatchArcView homeArcView, @NonNull ImageView homeLogoImage,
      @NonNull TextView homeScoreText, @NonNull ImageView awayLogoImage,
      @NonNull TextView awayScoreText, @NonNull TextView halfScoreText,
      @NonNull FrameLayout containerLayout1, @NonNull FrameLayout containerLayout2,
      @NonNull FootballMatchArcView awayArcView, @NonNull TextView oddsText,
      @NonNull RecyclerView eventList, @NonNull TextView weatherText,
      @NonNull TextView refereeText, @NonNull TextView venueText, @NonNull TextView lineupText,
      @NonNull TextView attendanceText, @NonNull PlaceholderView placeholderView,
      @NonNull FrameLayout contentLayout, @NonNull FootballMatchArcView matchArcView,
      @NonNull TextView tipText, @NonNull TextView analysisText, @NonNull ImageView arrowImage,
      @NonNull RecyclerView rankingList, @NonNull TextView headerText,
      @NonNull TextView footerText, @NonNull TextView moreText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView noticeText,
      @NonNull TextView emptyText) {
    // Only stores references; no view is changed or re-parented here.
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
    this.homeArcView = homeArcView;
    this.homeLogoImage = homeLogoImage;
    this.homeScoreText = homeScoreText;
    this.awayLogoImage = awayLogoImage;
    this.awayScoreText = awayScoreText;
    this.halfScoreText = halfScoreText;
    this.containerLayout1 = containerLayout1;
    this.containerLayout2 = containerLayout2;
    this.awayArcView = awayArcView;
    this.oddsText = oddsText;
    this.eventList = eventList;
    this.weatherText = weatherText;
    this.refereeText = refereeText;
    this.venueText = venueText;
    this.lineupText = lineupText;
    this.attendanceText = attendanceText;
    this.placeholderView = placeholderView;
    this.contentLayout = contentLayout;
    this.matchArcView = matchArcView;
    this.tipText = tipText;
    this.analysisText = analysisText;
    this.arrowImage = arrowImage;
    this.rankingList = rankingList;
    this.headerText = headerText;
    this.footerText = footerText;
    this.moreText = moreText;
    this.refreshLayout = refreshLayout;
    this.noticeText = noticeText;
    this.emptyText = emptyText;
  }

  /**
   * Returns the top of the tree; after inflate with attachToParent false it has no parent until
   * the caller adds it somewhere.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static Z11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with false so it only supplies layout params for the root; attaching, if
    // asked for, is done separately below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.z11, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when bind throws for a missing id the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, not only one from inflate; rootView must
   * be a SmartRefreshLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static Z11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent.
      id = R.id.l60;
      // The result type is inferred from the local variable, so a view of another class under this
      // id throws ClassCastException here instead of giving null.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.l61;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.l63;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.l64;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.l65;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.l68;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.l6a;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = R.id.l6b;
      FootballMatchArcView homeArcView = ViewBindings.findChildViewById(rootView, id);
      if (homeArcView == null) {
        break missingId;
      }

      id = R.id.l6c;
      ImageView homeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoImage == null) {
        break missingId;
      }

      id = R.id.l6d;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.l6e;
      ImageView awayLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoImage == null) {
        break missingId;
      }

      id = R.id.l6h;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.l6j;
      TextView halfScoreText = ViewBindings.findChildViewById(rootView, id);
      if (halfScoreText == null) {
        break missingId;
      }

      id = R.id.l6l;
      FrameLayout containerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout1 == null) {
        break missingId;
      }

      id = R.id.l6m;
      FrameLayout containerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout2 == null) {
        break missingId;
      }

      id = R.id.l6p;
      FootballMatchArcView awayArcView = ViewBindings.findChildViewById(rootView, id);
      if (awayArcView == null) {
        break missingId;
      }

      id = R.id.l6q;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.l6s;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.l6t;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.l7f;
      TextView refereeText = ViewBindings.findChildViewById(rootView, id);
      if (refereeText == null) {
        break missingId;
      }

      id = R.id.l7i;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      id = R.id.l7n;
      TextView lineupText = ViewBindings.findChildViewById(rootView, id);
      if (lineupText == null) {
        break missingId;
      }

      id = R.id.l7z;
      TextView attendanceText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceText == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.l97;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.l9g;
      FootballMatchArcView matchArcView = ViewBindings.findChildViewById(rootView, id);
      if (matchArcView == null) {
        break missingId;
      }

      id = R.id.l9v;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.l9x;
      TextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.l9y;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.lid;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      id = R.id.lub;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.luj;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.lul;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, not the root itself, so the
      // refresh layout is taken by casting the root; a root of another type fails here, before
      // noticeText and emptyText are looked up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // A missing view from here on is only reported when the cast above succeeded.
      id = R.id.zb2;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.zkj;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and refreshLayout passes the same
      // object, so both fields hold one reference.
      return new Z11Binding((SmartRefreshLayout) rootView, logoImage, titleText, timeText,
          scoreText, statusText, homeNameText, awayNameText, homeArcView, homeLogoImage,
          homeScoreText, awayLogoImage, awayScoreText, halfScoreText, containerLayout1,
          containerLayout2, awayArcView, oddsText, eventList, weatherText, refereeText, venueText,
          lineupText, attendanceText, placeholderView, contentLayout, matchArcView, tipText,
          analysisText, arrowImage, rankingList, headerText, footerText, moreText, refreshLayout,
          noticeText, emptyText);
    }
    // Example: if R.id.l6b is absent, the lookups before it succeed, id is set to R.id.l6b, the
    // lookup returns null and control jumps here; getResourceName turns that id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is not caught here, so a layout that lacks any of these ids fails at bind time
    // rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
