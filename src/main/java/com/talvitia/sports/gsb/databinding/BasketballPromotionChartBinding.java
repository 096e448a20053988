/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout with seven
 * required children, among them a SmartRefreshLayout, a RecyclerView, a
 * PromotionChartBasketballView and a PlaceholderView. The inflate overloads build the tree from
 * the layout resource and hand its root to bind. bind looks up the children by id in a fixed order
 * and constructs the binding only when all seven exist. The public fields then refer to views
 * inside that tree, and getRoot returns the view to display.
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
import com.talvitia.sports.gsb.ui.match.widget.PromotionChartBasketballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BasketballPromotionChartBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so a layout with any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PromotionChartBasketballView chartView;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  private BasketballPromotionChartBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull PromotionChartBasketballView chartView,
      @NonNull MyNestedScrollView nestedScrollView, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.chartView = chartView;
    this.nestedScrollView = nestedScrollView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballPromotionChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater ignores the root's layout_ attributes, because it has
    // no parent type to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballPromotionChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root, not the parent;
    // attaching happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.z8u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballPromotionChartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Example: a root with l9 but without lz leaves id at R.id.lz when the block is left, so the
      // exception names lz and the five later ids are not searched.
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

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

      id = R.id.sao;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sau;
      PromotionChartBasketballView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.znm;
      MyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.zv4;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new BasketballPromotionChartBinding((RelativeLayout) rootView, placeholder, refreshLayout, titleText,
          recyclerView, chartView, nestedScrollView, contentLayout);
    }
    // Only the first missing id in lookup order is reported; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
