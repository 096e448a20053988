/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout with five
 * required children: a PlaceholderView, a RecyclerView, a SmartRefreshLayout, a Button and a
 * MatchFloatTab. It looks up the same ids in the same order as MatchFloatTabListBinding but
 * inflates a different layout resource. bind constructs the binding only when every child is
 * found, so the public fields never hold null.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MatchFloatTabPageBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so a layout with another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button floatButton;

  @NonNull
  public final MatchFloatTab floatTab;

  private MatchFloatTabPageBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button floatButton, @NonNull MatchFloatTab floatTab) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.floatButton = floatButton;
    this.floatTab = floatTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchFloatTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchFloatTabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned View is this layout's root because attachToRoot is false; attaching happens
    // below by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.z8w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchFloatTabPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Example: if every id but sar is present, id ends as R.id.sar and the exception names sar
      // after four successful lookups.
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sa3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sah;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sak;
      Button floatButton = ViewBindings.findChildViewById(rootView, id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.sar;
      MatchFloatTab floatTab = ViewBindings.findChildViewById(rootView, id);
      if (floatTab == null) {
        break missingId;
      }

      return new MatchFloatTabPageBinding((RelativeLayout) rootView, placeholder, recyclerView, refreshLayout,
          floatButton, floatTab);
    }
    // getResourceName gives the package:type/entry name of the first missing id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
