/*
 * Binds one inflated layout to typed references of its child views, so callers reach them through
 * fields instead of repeated id lookups. Both inflate methods end in bind, and bind can also be
 * called on a view tree built elsewhere. bind looks up each child in a fixed order and constructs
 * the binding only when every lookup succeeds. The first missing child aborts the whole bind with
 * an exception naming its resource. All fields are final and set once in the private constructor,
 * so a binding never changes after it is built.
 */
package com.talvitia.sports.baselib.databinding;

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

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.chat.FlowLikeView;
import com.pingerx.banner.BannerView;

/**
 * Holds the root FrameLayout plus twenty-five public view fields, twenty-four of them found by id.
 * Instances come only from bind, because the constructor is private.
 */
public final class L9Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Refers to the same object as the root view rather than to a child found by id; see where bind
   * assigns it.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final BannerView topBanner;

  @NonNull
  public final TextView countText;

  @NonNull
  public final BannerView bottomBanner;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FlowLikeView likeView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FlowLikeView favoriteView;

  /**
   * Called only from bind after all lookups have succeeded, so on that path no argument arrives as
   * null.
   */
  private L9Binding(@NonNull FrameLayout rootView, @NonNull View spacerView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull FrameLayout frameContainer, @NonNull TextView priceText,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout actionLayout,
      @NonNull RelativeLayout shareLayout, @NonNull View dividerView,
      @NonNull LinearLayout infoLayout, @NonNull ImageView coverImage, @NonNull TextView nameText,
      @NonNull BannerView topBanner, @NonNull TextView countText,
      @NonNull BannerView bottomBanner, @NonNull TextView descText,
      @NonNull LinearLayout tagLayout, @NonNull TextView statusText,
      @NonNull FlowLikeView likeView, @NonNull TextView commentText,
      @NonNull RelativeLayout bottomLayout, @NonNull FlowLikeView favoriteView) {
    this.rootView = rootView;
    this.spacerView = spacerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.frameContainer = frameContainer;
    this.priceText = priceText;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.shareLayout = shareLayout;
    this.dividerView = dividerView;
    this.infoLayout = infoLayout;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.topBanner = topBanner;
    this.countText = countText;
    this.bottomBanner = bottomBanner;
    this.descText = descText;
    this.tagLayout = tagLayout;
    this.statusText = statusText;
    this.likeView = likeView;
    this.commentText = commentText;
    this.bottomLayout = bottomLayout;
    this.favoriteView = favoriteView;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers can use the
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static L9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attachToRoot always false, so the parent only
   * supplies layout params and attaching happens solely through the explicit addView below.
   */
  @NonNull
  public static L9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.l9, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either path ends in bind, so inflate fails exactly as bind does when the layout lacks a
    // required child.
    return bind(root);
  }

  /**
   * Accepts any view tree, but rootView must be a FrameLayout because it is cast to one; any other
   * root type raises ClassCastException.
   */
  @NonNull
  public static L9Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds the id that failed. Because the order is fixed, only the first absent child in that
    // order is reported. When every lookup succeeds, the return inside the block skips the error
    // code after it.
    missingId: {
      id = R.id.e6;
      // findChildViewById is generic, so its result is cast to the variable's type. A child with
      // the right id but a different view class throws ClassCastException here rather than being
      // reported as missing.
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.e7;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.e9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ef;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eg;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This step is not a lookup. The root itself is cast and used for this field, so it cannot
      // fail on a missing id, and frameContainer is the same object that getRoot returns.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.ev;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ew;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ex;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ey;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ez;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.q0;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.q1;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.q8;
      BannerView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.qb;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.qe;
      BannerView bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.qj;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ql;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.qm;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.qp;
      FlowLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.qs;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.qt;
      FlowLikeView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so both FrameLayout references end
      // up holding the same view.
      return new L9Binding((FrameLayout) rootView, spacerView, headerLayout, titleText,
          contentLayout, subtitleText, timeText, frameContainer, priceText, footerLayout,
          actionLayout, shareLayout, dividerView, infoLayout, coverImage, nameText, topBanner,
          countText, bottomBanner, descText, tagLayout, statusText, likeView, commentText,
          bottomLayout, favoriteView);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
