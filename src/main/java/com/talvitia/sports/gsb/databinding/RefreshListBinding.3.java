/*
 * Wraps the zbr layout, a RelativeLayout root holding an ImageView, a RecyclerView, a
 * LinearLayout, a PlaceholderView and a SmartRefreshLayout, and exposes each of these as a field.
 * inflate inflates the layout and passes its root to bind. bind finds all five views by id and
 * constructs the binding only when every one exists. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 这个文件是布局文件zbr.xml对应的ViewBinding封装类. 
*
 */
public final class RefreshListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns the concrete class. bind fills it by casting the
   * view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout toolbarLayout,
      @NonNull PlaceholderView placeholderView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and the root is added by hand afterwards. That addView
    // call fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zbr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and each stores its id first. The exception therefore reports
      // whichever of the five ids is reached first while absent: l69 if both l69 and zb1 are
      // missing.
      id = R.id.l66;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.l69;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.l6x;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.zb1;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root itself. A root of any other type
      // fails here with ClassCastException.
      return new RefreshListBinding((RelativeLayout) rootView, emptyImage, recyclerView, toolbarLayout,
          placeholderView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
