/*
 * Binds layout R.layout.pf, a RelativeLayout root holding seven ImageViews, a LinearLayout, a
 * TextView and seven included views that are each wrapped in a PwBinding. bind walks sixteen ids
 * in a fixed order; for an included view it first finds the view and then passes it straight to
 * PwBinding.bind, storing that binding instead of the raw view. Callers therefore reach the nested
 * views through PwBinding fields, and a PfBinding is returned only after all sixteen lookups
 * succeed and each nested bind has returned.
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

public final class PfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Holds the PwBinding built from the view under R.id.b9 rather than the view itself; the other
   * PwBinding fields follow the same pattern with their own ids.
   */
  @NonNull
  public final PwBinding itemOne;

  @NonNull
  public final PwBinding itemTwo;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final PwBinding itemThree;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final PwBinding itemFour;

  @NonNull
  public final PwBinding itemFive;

  @NonNull
  public final ImageView logoLeft;

  @NonNull
  public final ImageView logoRight;

  @NonNull
  public final PwBinding itemSix;

  @NonNull
  public final PwBinding itemSeven;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  private PfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topIcon,
      @NonNull ImageView shareIcon, @NonNull PwBinding itemOne, @NonNull PwBinding itemTwo,
      @NonNull ImageView badgeIcon, @NonNull PwBinding itemThree, @NonNull ImageView arrowIcon,
      @NonNull PwBinding itemFour, @NonNull PwBinding itemFive, @NonNull ImageView logoLeft,
      @NonNull ImageView logoRight, @NonNull PwBinding itemSix, @NonNull PwBinding itemSeven,
      @NonNull ImageView bottomIcon, @NonNull LinearLayout bottomLayout,
      @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.shareIcon = shareIcon;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.badgeIcon = badgeIcon;
    this.itemThree = itemThree;
    this.arrowIcon = arrowIcon;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.bottomIcon = bottomIcon;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, not by the inflater, and needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static PfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PfBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups and nested binds interleave in source order, so PwBinding.bind for earlier included
    // views has already run when a later id turns out missing. Example: a missing R.id.bi is found
    // absent after the views under R.id.b9 and R.id.bf were found and bound, and the message names
    // bi.
    missingId: {
      id = R.id.b6;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.b7;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.b9;
      // Looked up as a plain View; its further typing is left to PwBinding.bind, which receives it
      // next.
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // leaves this method before the later ids are checked.
      PwBinding binding_itemOne = PwBinding.bind(itemOne);

      id = R.id.bf;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      PwBinding binding_itemTwo = PwBinding.bind(itemTwo);

      id = R.id.bi;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.bv;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      PwBinding binding_itemThree = PwBinding.bind(itemThree);

      id = R.id.bw;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bx;
      View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }
      PwBinding binding_itemFour = PwBinding.bind(itemFour);

      id = R.id.bz;
      View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }
      PwBinding binding_itemFive = PwBinding.bind(itemFive);

      id = R.id.j1;
      ImageView logoLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoLeft == null) {
        break missingId;
      }

      id = R.id.j2;
      ImageView logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) {
        break missingId;
      }

      id = R.id.jb;
      View itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }
      PwBinding binding_itemSix = PwBinding.bind(itemSix);

      id = R.id.jj;
      View itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }
      PwBinding binding_itemSeven = PwBinding.bind(itemSeven);

      id = R.id.jl;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.jm;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.jq;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views, matching the PwBinding field
      // types; the root is cast to RelativeLayout only at this point.
      return new PfBinding((RelativeLayout) rootView, topIcon, shareIcon, binding_itemOne,
          binding_itemTwo, badgeIcon, binding_itemThree, arrowIcon, binding_itemFour,
          binding_itemFive, logoLeft, logoRight, binding_itemSix, binding_itemSeven, bottomIcon,
          bottomLayout, bottomText);
    }
    // The missing id is turned into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
