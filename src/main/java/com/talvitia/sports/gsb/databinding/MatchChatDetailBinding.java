/*
 * Binds layout R.layout.z8p, whose root is a LinearLayout, to twenty-four public view fields.
 * These include three RecyclerView-based lists, a MatchChatLayout, a SmartRefreshLayout and a
 * NestedScrollView. The inflate overloads build the view tree and hand it to bind. bind finds
 * twenty-three children by id in a fixed order and takes bottomBar from the root itself instead of
 * a lookup, so getRoot() and bottomBar return the same view. Any missing child stops construction
 * with a NullPointerException naming that child's id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.chat.MatchChatLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.widget.AutoPollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only bind can construct it, and no field changes after construction.
 */
public final class MatchChatDetailBinding implements ViewBinding {
  /**
   * Same object as bottomBar, since both come from the one cast of the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultTextView homeScore;

  @NonNull
  public final MultTextView awayScore;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final LinearLayout scoreBar;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final TextView statusText;

  /**
   * Not looked up by id. bind casts the root to LinearLayout and stores it here as well as in
   * rootView, so anything done to one shows in the other.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout tabBar;

  /**
   * Found under R.id.sey. The view must be a MatchChatLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MatchChatLayout chatLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up last, under R.id.zbu, so it is reached only when all twenty-two earlier lookups have
   * succeeded.
   */
  @NonNull
  public final AutoPollRecyclerView autoPollList;

  /**
   * Takes the root and bottomBar as separate parameters, although bind passes the same view for
   * both.
   */
  private MatchChatDetailBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull ImageView icon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultTextView homeScore, @NonNull MultTextView awayScore, @NonNull TextView homeName,
      @NonNull TextView awayName, @NonNull LinearLayout scoreBar,
      @NonNull RecyclerView eventList, @NonNull ConstraintLayout infoPanel,
      @NonNull TextView statusText, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout tabBar, @NonNull MatchChatLayout chatLayout,
      @NonNull RecyclerView commentList, @NonNull TextView timeText,
      @NonNull RelativeLayout headerBar, @NonNull RelativeLayout leftPanel,
      @NonNull TextView venueText, @NonNull RelativeLayout rightPanel, @NonNull ImageView badge,
      @NonNull TextView noteText, @NonNull NestedScrollView scrollView,
      @NonNull AutoPollRecyclerView autoPollList) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.homeName = homeName;
    this.awayName = awayName;
    this.scoreBar = scoreBar;
    this.eventList = eventList;
    this.infoPanel = infoPanel;
    this.statusText = statusText;
    this.bottomBar = bottomBar;
    this.tabBar = tabBar;
    this.chatLayout = chatLayout;
    this.commentList = commentList;
    this.timeText = timeText;
    this.headerBar = headerBar;
    this.leftPanel = leftPanel;
    this.venueText = venueText;
    this.rightPanel = rightPanel;
    this.badge = badge;
    this.noteText = noteText;
    this.scrollView = scrollView;
    this.autoPollList = autoPollList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root is never added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own LinearLayout root. A given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.z8p, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchChatDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out; the id looked up last is reported.
    int id;
    // The first absent id in lookup order is the one reported. For example, if R.id.lz is missing,
    // R.id.s2c and every id after it are never searched.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lp;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lz;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.s2c;
      MultTextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.s2k;
      MultTextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.se6;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.se9;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.sef;
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.sei;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.sen;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.seo;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root doubles as bottomBar, and this cast throws ClassCastException if the inflated
      // root is not a LinearLayout. The step does not touch id, so it can never produce the
      // missing-view error. It runs only after the eleven lookups above have succeeded.
      LinearLayout bottomBar = (LinearLayout) rootView;

      id = R.id.sew;
      RelativeLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.sey;
      MatchChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.sez;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.z1y;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.z24;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.zb0;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.zb3;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      id = R.id.zbd;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.zbe;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.zbh;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.zbk;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.zbu;
      AutoPollRecyclerView autoPollList = ViewBindings.findChildViewById(rootView, id);
      if (autoPollList == null) {
        break missingId;
      }

      // The first argument is bottomBar, that is, the cast root, so the rootView field and the
      // bottomBar field hold one instance.
      return new MatchChatDetailBinding(bottomBar, placeholder, icon, refreshLayout, homeScore, awayScore,
          homeName, awayName, scoreBar, eventList, infoPanel, statusText, bottomBar, tabBar,
          chatLayout, commentList, timeText, headerBar, leftPanel, venueText, rightPanel, badge,
          noteText, scrollView, autoPollList);
    }
    // Converts the last recorded id into a resource name for the message. That id is always one of
    // the twenty-three looked-up children and never bottomBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
