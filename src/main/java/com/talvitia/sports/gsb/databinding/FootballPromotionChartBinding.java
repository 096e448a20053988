/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout with eight
 * required children, including a SmartRefreshLayout, a RecyclerView, a PromotionChartFootballView,
 * a MyNestedScrollView and a PlaceholderView. Both inflate overloads produce the tree from the
 * layout resource and pass its root to bind. bind searches the children by id in a fixed order and
 * builds the binding only after every lookup succeeds. Callers use the public fields to update
 * those views and getRoot as the view to show.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MyNestedScrollView;
import com.talvitia.sports.gsb.ui.match.widget.PromotionChartFootballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FootballPromotionChartBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to RelativeLayout, so a different root class ends in
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PromotionChartFootballView chartView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  @NonNull
  public final PlaceholderView placeholder;

  private FootballPromotionChartBinding(@NonNull RelativeLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull PromotionChartFootballView chartView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull MyNestedScrollView nestedScrollView,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.chartView = chartView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.nestedScrollView = nestedScrollView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballPromotionChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_ attributes since it cannot build
    // layout params for an unknown parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballPromotionChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the result is this layout's root; when attachToParent is true
    // the root is appended to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.z8x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballPromotionChartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookup order here puts the placeholder id zv last; example: with lz through znm present
      // and zv absent, id ends as R.id.zv and the message names zv.
      id = R.id.lz;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.s1a;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s48;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s4a;
      PromotionChartFootballView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.s4e;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.s4s;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.znm;
      MyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.zv;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FootballPromotionChartBinding((RelativeLayout) rootView, refreshLayout, titleText, recyclerView,
          chartView, contentLayout, subtitleText, nestedScrollView, placeholder);
    }
    // getResourceName converts the id into its package:type/entry name; only the first missing
    // view is named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
