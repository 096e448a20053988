/*
 * Binds R.layout.qk, a LinearLayout root with sixteen required children. These are two
 * RelativeLayouts, one LinearLayout, four STCircleImageViews, two ImageViews and seven TextViews.
 * The inflate overloads build the tree and pass it to bind, which resolves the children by id in a
 * fixed order. bind builds the binding only when every child is found. Otherwise it throws a
 * NullPointerException naming the first missing id, and the remaining ids are not searched.
 */
package com.talvitia.sports.baselib.databinding;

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

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.STCircleImageView;

public final class QkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final STCircleImageView avatarPrimary;

  @NonNull
  public final STCircleImageView avatarSecondary;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final STCircleImageView thumbFirst;

  @NonNull
  public final STCircleImageView thumbSecond;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are grouped differently from the lookup order in bind. The views are matched by
   * position, so the call at the end of bind must list its arguments in exactly this order.
   */
  private QkBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout avatarContainer,
      @NonNull STCircleImageView avatarPrimary, @NonNull STCircleImageView avatarSecondary,
      @NonNull ImageView badgeImage, @NonNull RelativeLayout footerLayout,
      @NonNull LinearLayout infoLayout, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull STCircleImageView thumbFirst, @NonNull STCircleImageView thumbSecond,
      @NonNull TextView levelText, @NonNull TextView rankText, @NonNull TextView scoreText,
      @NonNull ImageView statusIcon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarPrimary = avatarPrimary;
    this.avatarSecondary = avatarSecondary;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.thumbFirst = thumbFirst;
    this.thumbSecond = thumbSecond;
    this.levelText = levelText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here. addView below attaches
    // the root only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.qk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The sixteen ids are tried from m through rt, and id is set before each lookup. For
      // example, if m, r0 and r1 are found but r4 is not, the break leaves R.id.r4 in id. The
      // message then names r4, and the twelve later views are not searched.
      id = R.id.m;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.r1;
      // Every lookup starts from the root rather than from a container found earlier. The order of
      // lookups therefore does not depend on how the views are nested.
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.r4;
      // The generic lookup casts to STCircleImageView. A view of another class under this id fails
      // with a ClassCastException instead of producing the missing-view message.
      STCircleImageView avatarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (avatarPrimary == null) {
        break missingId;
      }

      id = R.id.r5;
      STCircleImageView avatarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecondary == null) {
        break missingId;
      }

      id = R.id.r8;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ra;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rc;
      STCircleImageView thumbFirst = ViewBindings.findChildViewById(rootView, id);
      if (thumbFirst == null) {
        break missingId;
      }

      id = R.id.rd;
      STCircleImageView thumbSecond = ViewBindings.findChildViewById(rootView, id);
      if (thumbSecond == null) {
        break missingId;
      }

      id = R.id.re;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rh;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.rp;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rq;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.rt;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Several neighbours share a type, such as the
      // four STCircleImageViews and the seven TextViews, so swapping two of them would still
      // compile but would bind the wrong views.
      return new QkBinding((LinearLayout) rootView, avatarContainer, avatarPrimary, avatarSecondary,
          badgeImage, footerLayout, infoLayout, nameText, dateText, thumbFirst, thumbSecond,
          levelText, rankText, scoreText, statusIcon, subtitleText, titleText);
    }
    // Reached only through a break, so id always holds the last id tried, and that id is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
