/*
 * Binds the qt layout, whose root is a LinearLayout, to thirty-two typed child views, so callers
 * reach them through final fields instead of repeated id lookups. The inflate overloads build the
 * tree from R.layout.qt and pass it to bind. bind looks up every child in a fixed sequence and
 * calls the private constructor only when each one is present. A single missing child aborts the
 * whole binding with a NullPointerException naming the resource of the first absent id, so a
 * half-filled binding is never returned.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.TabSelector;

public final class QtBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to LinearLayout
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a child that bind found under its own id. Because bind refuses to
   * construct the binding when any lookup returns null, every field is non-null for the life of
   * the binding. The declared type must match the view class in the layout, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RelativeLayout filterBar;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final HorizontalScrollView tagScroll;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * TabSelector and PlaceholderView come from other packages; the layout must declare these
   * classes, or subclasses of them, at their ids for the casts in bind to pass.
   */
  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout infoBar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Only bind calls this, after all thirty-two lookups succeeded. Arguments arrive in field order
   * and each is stored unchanged, so any reordering here must be mirrored in the call at the end
   * of bind.
   */
  private QtBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView listView,
      @NonNull TextView subtitleText, @NonNull RecyclerView contentList,
      @NonNull RelativeLayout topBar, @NonNull ImageView backIcon, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull TextView counterText,
      @NonNull RelativeLayout searchBar, @NonNull RelativeLayout filterBar,
      @NonNull ImageView refreshIcon, @NonNull FrameLayout bannerFrame,
      @NonNull RecyclerView gridList, @NonNull HorizontalScrollView tagScroll,
      @NonNull FrameLayout overlayFrame, @NonNull TabSelector tabSelector,
      @NonNull LinearLayout bottomBar, @NonNull PlaceholderView placeholderView,
      @NonNull TextView emptyText, @NonNull LinearLayout actionPanel, @NonNull TextView priceText,
      @NonNull RelativeLayout infoBar, @NonNull ImageView shareIcon,
      @NonNull LinearLayout footerLayout, @NonNull TextView dateText,
      @NonNull LinearLayout chipLayout, @NonNull LinearLayout sortLayout,
      @NonNull TextView totalText, @NonNull TextView noteText, @NonNull LinearLayout submitLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.contentList = contentList;
    this.topBar = topBar;
    this.backIcon = backIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.counterText = counterText;
    this.searchBar = searchBar;
    this.filterBar = filterBar;
    this.refreshIcon = refreshIcon;
    this.bannerFrame = bannerFrame;
    this.gridList = gridList;
    this.tagScroll = tagScroll;
    this.overlayFrame = overlayFrame;
    this.tabSelector = tabSelector;
    this.bottomBar = bottomBar;
    this.placeholderView = placeholderView;
    this.emptyText = emptyText;
    this.actionPanel = actionPanel;
    this.priceText = priceText;
    this.infoBar = infoBar;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
    this.dateText = dateText;
    this.chipLayout = chipLayout;
    this.sortLayout = sortLayout;
    this.totalText = totalText;
    this.noteText = noteText;
    this.submitLayout = submitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static QtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params suited to
    // the parent without adding the view; addView below attaches it only when asked. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.qt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation itself does not check the child views; bind does, and it throws if the layout
    // lacks any of them.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere; the checks and the failure are the
   * same as for a view built by inflate.
   */
  @NonNull
  public static QtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The labeled block replaces thirty-two nested ifs: each null lookup breaks out with id still
    // holding the id just tried, and the return at the end is reached only when nothing broke out.
    missingId: {
      id = R.id.c7;
      // findChildViewById searches below the root and yields null when nothing matches; that null
      // is the only signal bind checks.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cg;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cv;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.cy;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Lookups run strictly in this order. If both R.id.e and R.id.xu were missing, id would hold
      // R.id.e when the block is left, and the error would name only that resource.
      id = R.id.e;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.x0;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.x1;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.x2;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.x3;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.x5;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.x8;
      RelativeLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.xa;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.xb;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.xc;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.xd;
      HorizontalScrollView tagScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.xe;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.xf;
      // The target type is inferred from the local variable, so a view at this id that is not a
      // TabSelector throws ClassCastException here rather than producing null.
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.xh;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.xi;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.xj;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.xk;
      LinearLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.xl;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.xm;
      RelativeLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.xn;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.xo;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.xp;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.xq;
      LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.xr;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.xs;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.xt;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.xu;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast happens here, last, so a wrong
      // root type surfaces only in a layout whose children all exist.
      return new QtBinding((LinearLayout) rootView, titleText, headerLayout, listView, subtitleText,
          contentList, topBar, backIcon, leftPanel, rightPanel, counterText, searchBar, filterBar,
          refreshIcon, bannerFrame, gridList, tagScroll, overlayFrame, tabSelector, bottomBar,
          placeholderView, emptyText, actionPanel, priceText, infoBar, shareIcon, footerLayout,
          dateText, chipLayout, sortLayout, totalText, noteText, submitLayout);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package-qualified
    // resource name, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields
    // and need no null checks on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
