/*
 * Wraps the zt6 layout, a LinearLayout root holding fourteen required views: a PlaceholderView,
 * several LinearLayout containers, images, text fields, a SmartRefreshLayout and two
 * RecyclerViews. Callers obtain it through inflate, which inflates R.layout.zt6 and calls bind, or
 * through bind directly on an already inflated root. bind looks up each view by ID in the order
 * the fields are declared and stops at the first one it cannot find, throwing with that resource
 * name; otherwise every public field is non-null.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Zt6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If this view is absent, bind reports it whatever else is missing, because its lookup runs
   * first.
   */
  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * R.id.li3 and R.id.lik are also looked up by Zt3Binding; each lookup is relative to the root
   * passed to bind, so the same ID in the two layouts does not clash.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final ImageView badgeImage;

  private Zt6Binding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout tabLayout, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout actionLayout,
      @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topRecyclerView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.headerLayout = headerLayout;
    this.filterLayout = filterLayout;
    this.tabLayout = tabLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.topRecyclerView = topRecyclerView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zt6Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from any container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zt6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the zt6
    // root itself for bind, and the add to parent happens explicitly.
    View root = inflater.inflate(R.layout.zt6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zt6Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id pointing at that view; with thirteen lookups ahead of badgeImage, a missing
    // R.id.ssr is reported only once all earlier ones have succeeded.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.li3;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lik;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.s07;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.s0g;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.s0v;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.se2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.seb;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.sej;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sel;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.ssc;
      // The view type is taken from the variable, so a view with this ID but a different class
      // fails with ClassCastException here rather than yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ssh;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.ssk;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.ssr;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root cast assumes the zt6 root is a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new Zt6Binding((LinearLayout) rootView, placeholderView, headerLayout, filterLayout,
          tabLayout, iconImage, titleText, subtitleText, actionLayout, priceText, countText,
          refreshLayout, topRecyclerView, bottomRecyclerView, badgeImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message shows a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
