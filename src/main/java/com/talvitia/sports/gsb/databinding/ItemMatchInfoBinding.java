/*
 * Gives typed access to the views of a RelativeLayout item inflated from R.layout.zpy: seven
 * TextViews, a divider View, a footer RelativeLayout and a logo ImageView. The root itself is
 * exposed twice, as the private rootView returned by getRoot and as the public contentLayout.
 * inflate builds the tree and defers to bind, which can also be called on an existing view from
 * the same layout. bind checks ten child ids in a fixed order and throws on the first one that is
 * absent, so a returned holder always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ItemMatchInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches neither the field order nor the lookup order. Seven arguments are
   * TextViews, so swapping two of them still compiles and quietly binds the wrong view; the call
   * at the end of bind must match this list position by position.
   */
  private ItemMatchInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView awayNameText,
      @NonNull View divider, @NonNull RelativeLayout footerLayout, @NonNull TextView homeNameText,
      @NonNull TextView scoreText, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.awayNameText = awayNameText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.homeNameText = homeNameText;
    this.logoImage = logoImage;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes until the view is added
    // to a container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent but false, so layout params come from the parent's type while the
    // tree stays detached. The addView below then attaches it, and bind runs on the same complete
    // tree either way. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zpy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup returns null and breaks, id still names
    // that view for the error message after the block.
    missingId: {
      id = R.id.lee;
      // findChildViewById searches only the views below rootView, not rootView itself. It returns
      // null when rootView is not a ViewGroup, so such a root is reported as missing lee.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s13;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.s15;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after the first three lookups. If one of
      // those is missing, the missing-view error wins; otherwise a root that is not a
      // RelativeLayout throws ClassCastException at this line.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.s1h;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.s1j;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.s1q;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.st9;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.stw;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = R.id.stz;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.yr;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new ItemMatchInfoBinding((RelativeLayout) rootView, awayNameText, divider, footerLayout,
          homeNameText, scoreText, statusText, subtitleText, timeText, titleText, contentLayout,
          logoImage);
    }
    // getResourceName returns the full package:type/name form, so a missing logo gives a message
    // ending in id/yr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
