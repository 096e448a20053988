/*
 * Wraps the tree inflated from R.layout.zja, whose root is a FrameLayout, and holds direct
 * references to nineteen required descendant views. The two inflate overloads build the tree and
 * pass its root to bind, and bind can also be called on a tree that already exists. bind looks up
 * each id in a fixed order, then either builds the binding from all nineteen views or throws,
 * naming the first id it could not find. Every field is final and is set only by the private
 * constructor, so a binding never changes after it is built.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.baselib.widget.UnScrollViewPager;
import com.talvitia.sports.gsb.R;

public final class ZjaBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final UnScrollViewPager viewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind, which supplies non-null views found under the same
   * root. Each argument is stored unchanged in its matching field.
   */
  private ZjaBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView priceText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull TextView dateText, @NonNull LinearLayout filterLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull UnScrollViewPager viewPager,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull ImageView moreImage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.coordinatorLayout = coordinatorLayout;
    this.countText = countText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.filterLayout = filterLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is false here and done by hand below, so the value returned is always the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.zja, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws when the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ZjaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so when a null result leaves the block, id still holds
    // the id that failed. For example, if both R.id.lk7 and R.id.lkf are absent, the message names
    // only R.id.lk7, and the later lookups never run.
    missingId: {
      id = R.id.lk6;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. A view of another class under the id fails at this assignment with
      // ClassCastException, not with the missing-view error.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lk7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lk9;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lkf;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lki;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.lkn;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.lkw;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.lkx;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lky;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lkz;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.lpe;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.sb;
      UnScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.uf;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.z4v;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.zc2;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.zc8;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.zj4;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.zwc;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.zyo;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the layout root to be a
      // FrameLayout, otherwise it throws ClassCastException.
      return new ZjaBinding((FrameLayout) rootView, headerLayout, titleText, subtitleText,
          contentLayout, priceText, coordinatorLayout, countText, iconImage, dateText, filterLayout,
          tabLayout, viewPager, toolbar, appBarLayout, collapsingToolbar, backImage, shareImage,
          moreImage, statusText);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller gets either a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
