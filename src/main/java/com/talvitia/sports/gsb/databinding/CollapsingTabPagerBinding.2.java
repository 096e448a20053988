/*
 * Holds typed references to the views of the R.layout.z8a layout, whose root is a FrameLayout
 * containing a PlaceholderView, a CoordinatorLayout, a SlidingTabLayout, a ViewPager, an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar and an ImageView. Both inflate overloads end
 * in bind, the only caller of the private constructor. bind looks up each id in a fixed order and
 * throws on the first one that is absent, so a caller gets either a binding with all nine public
 * fields set or an exception naming the missing resource.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class CollapsingTabPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Not found by id: bind puts the root view itself here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView icon;

  private CollapsingTabPagerBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull FrameLayout frameContainer, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the addView below does the attaching, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CollapsingTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the lookup that failed. Example: if the placeholder and coordinator are found but
    // R.id.sa8 is not, id is R.id.sa8 at the break.
    missingId: {
      id = R.id.lkg;
      // findChildViewById searches beneath the children of rootView and returns null when rootView
      // is not a ViewGroup, so the root itself never matches an id.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.lkn;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.sa8;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.sas;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // This cast runs before the toolbar lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if every later view exists.
      FrameLayout frameContainer = (FrameLayout) rootView;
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
      id = R.id.zwc;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // Reached only after all eight lookups return non-null; the root is passed both as rootView
      // and as frameContainer.
      return new CollapsingTabPagerBinding((FrameLayout) rootView, placeholder, coordinatorLayout, tabLayout,
          viewPager, frameContainer, toolbar, appBarLayout, collapsingToolbar, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
