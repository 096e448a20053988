/*
 * Wraps the zts layout: a ConstraintLayout root with thirteen required descendants of fixed widget
 * types, including a Lottie animation view and a ScoreDetailAnchorView. inflate builds the tree
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind checks the
 * ids one after another in a fixed order. It stops at the first absent view with a
 * NullPointerException carrying that id's resource name. On success every field is non-null, and
 * rootContainer is the same object getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitia.sports.common.widget.ScoreDetailAnchorView;
import com.talvitia.sports.gsb.R;

public final class ZtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout puts under this id and
   * callers get no widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RelativeLayout headerPanel;

  /**
   * Lottie's view type; the layout must declare this id as a LottieAnimationView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  /**
   * findChildViewById is generic, so the cast to this type happens at the assignment in bind; a
   * view of another class under this id throws ClassCastException there rather than producing the
   * missing-view error.
   */
  @NonNull
  public final ScoreDetailAnchorView anchorView;

  /**
   * Refers to the root, not to a separate child; it exists so callers can reach the root through a
   * named field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private ZtsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull RelativeLayout leftPanel,
      @NonNull LinearLayout bottomPanel, @NonNull TextView leftLabel, @NonNull TextView rightLabel,
      @NonNull View divider, @NonNull RelativeLayout rightPanel,
      @NonNull RelativeLayout headerPanel, @NonNull LottieAnimationView animationView,
      @NonNull TextView scoreText, @NonNull TextView timeText,
      @NonNull ScoreDetailAnchorView anchorView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.leftPanel = leftPanel;
    this.bottomPanel = bottomPanel;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.divider = divider;
    this.rightPanel = rightPanel;
    this.headerPanel = headerPanel;
    this.animationView = animationView;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.anchorView = anchorView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the parent only shapes the root's layout params; the caller stays
    // responsible for adding the view, as a RecyclerView holder or a dialog would need.
    View root = inflater.inflate(R.layout.zts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step overwrites id before searching, so when several views are missing only the
    // earliest in this order is reported; with both ss1 and ssq absent, the message names ss1 and
    // never reaches ssq.
    missingId: {
      id = R.id.ltz;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ss1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ssb;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.ssj;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.ssl;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.ssm;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.ssp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ssq;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.tm;
      RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.tp;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // yx is the same id that ZtvBinding binds to its scoreText, so the two layouts share this id
      // name.
      id = R.id.yx;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.z1x;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.zjc;
      ScoreDetailAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container; a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ZtsBinding((ConstraintLayout) rootView, titleView, iconView, leftPanel,
          bottomPanel, leftLabel, rightLabel, divider, rightPanel, headerPanel, animationView,
          scoreText, timeText, anchorView, rootContainer);
    }
    // Only reached by breaking out of the labeled block, so id is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
