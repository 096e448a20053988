/*
 * Binds the zbw layout, whose RelativeLayout root holds a HomePlaceholderView, a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout, an inner RelativeLayout and an ImageView.
 * inflate creates the tree and calls bind. bind resolves the six children by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZbwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomePlaceholderView placeholderView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * Stores the views that bind resolved; the root and contentLayout are both RelativeLayout, so
   * mixing them up here would still compile.
   */
  private ZbwBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HomePlaceholderView placeholderView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderView;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root stays detached; the caller attaches getRoot itself.
   */
  @NonNull
  public static ZbwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true with a null parent fails on
    // addView below.
    View root = inflater.inflate(R.layout.zbw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a zbw tree, which must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ZbwBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id names the first view in this
    // order that is absent.
    missingId: {
      id = R.id.l9;
      HomePlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lff;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lrn;
      // Found among the root's descendants by its own id, so it is a different view from the root
      // even though both are RelativeLayout.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ly2;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lz;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view.
      return new ZbwBinding((RelativeLayout) rootView, recyclerView, contentLayout, refreshLayout,
          placeholderView, headerLayout, iconView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
