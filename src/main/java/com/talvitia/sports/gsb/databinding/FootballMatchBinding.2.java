/*
 * Wraps the R.layout.zjs view tree, whose root is a RelativeLayout, and gives typed access to
 * nineteen required parts. These include a ViewPager, a SlidingTabLayout, a Toolbar, a
 * CollapsingToolbarLayout, a CoordinatorLayout, a FootBallEventView, an SVGAImageView and a nested
 * PhBinding. Both inflate overloads build the tree and hand its root to bind. bind finds each part
 * by id in a fixed order and builds an instance only when all nineteen are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.baselib.databinding.PhBinding;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.AppBarLayoutWrapper;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.FootBallEventView;
import com.talvitia.sports7.svgalib.SVGAImageView;

public final class FootballMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final AppBarLayoutWrapper appBarLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FootBallEventView eventView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Holds the binding of an included layout rather than a view. Its root is the child with id
   * R.id.zi1, and the views inside it are reached through PhBinding's own fields.
   */
  @NonNull
  public final PhBinding includedBinding;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Private, so bind is the only caller; bind passes in the PhBinding wrapper, not the raw
   * included view.
   */
  private FootballMatchBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull AppBarLayoutWrapper appBarLayout, @NonNull LinearLayout headerLayout,
      @NonNull FootBallEventView eventView, @NonNull SVGAImageView svgaImage,
      @NonNull View topDivider, @NonNull ImageView arrowImage, @NonNull View bottomDivider,
      @NonNull RelativeLayout toolbarLayout, @NonNull FrameLayout bottomFrame,
      @NonNull ViewPager viewPager, @NonNull View statusBarView, @NonNull Toolbar toolbar,
      @NonNull SlidingTabLayout tabLayout, @NonNull PhBinding includedBinding,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout footerFrame,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.eventView = eventView;
    this.svgaImage = svgaImage;
    this.topDivider = topDivider;
    this.arrowImage = arrowImage;
    this.bottomDivider = bottomDivider;
    this.toolbarLayout = toolbarLayout;
    this.bottomFrame = bottomFrame;
    this.viewPager = viewPager;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.includedBinding = includedBinding;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.footerFrame = footerFrame;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so the parent only supplies layout parameters and addView
   * does the attaching. With attachToParent true the parent must not be null, or addView throws.
   */
  @NonNull
  public static FootballMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below and stop at the first gap. If several views are missing, only
    // the earliest in this order is reported, so reordering the steps changes which id the message
    // names.
    missingId: {
      id = R.id.l9;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class carrying this id throws ClassCastException here rather
      // than breaking out.
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lk0;
      AppBarLayoutWrapper appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.lk4;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lk5;
      FootBallEventView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.lka;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.lkc;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.lkd;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.lke;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.lks;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ll6;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.sb;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // R.id.t is also bound in PlaceholderFrameBinding. Lookups only search the subtree under the
      // given root, so each layout finds its own view with that id.
      id = R.id.t;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.uf;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.z2r;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.zi1;
      // The included layout's root is found like any other child. If it is absent, the method
      // breaks out with id set to R.id.zi1, the same as for a plain view.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // PhBinding.bind runs before the remaining lookups. If it throws, the later views are never
      // checked and its exception, not this method's message, reaches the caller.
      PhBinding binding_includedBinding = PhBinding.bind(includedBinding);

      id = R.id.zl3;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.zld;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.zol;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.zv1;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Every value passed here has been checked for null, which is what lets all nineteen fields
      // be @NonNull. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FootballMatchBinding((RelativeLayout) rootView, placeholderView, appBarLayout, headerLayout,
          eventView, svgaImage, topDivider, arrowImage, bottomDivider, toolbarLayout, bottomFrame,
          viewPager, statusBarView, toolbar, tabLayout, binding_includedBinding,
          collapsingToolbar, coordinatorLayout, footerFrame, bottomLayout);
    }
    // Example: if the R.id.sb view is absent, the lookups from R.id.l9 through R.id.ll6 have
    // succeeded, id holds R.id.sb, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
