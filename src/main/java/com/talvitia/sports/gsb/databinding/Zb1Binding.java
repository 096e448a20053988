/*
 * Binds a layout with a RelativeLayout root to eight required descendants, among them a
 * HomePlaceholderView, a MatchBasketFootBallTab, a SmartRefreshLayout, a RecyclerView and a nested
 * RelativeLayout. Both inflate overloads build the tree and pass the root to bind. bind resolves
 * each descendant by id in a fixed order and constructs the object only when all are present. On
 * the first failed lookup it throws a NullPointerException that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchBasketFootBallTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Zb1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomePlaceholderView placeholder;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final MatchBasketFootBallTab basketFootBallTab;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private Zb1Binding(@NonNull RelativeLayout rootView, @NonNull HomePlaceholderView placeholder,
      @NonNull LinearLayout headerLayout, @NonNull FrameLayout tabContainer,
      @NonNull MatchBasketFootBallTab basketFootBallTab, @NonNull ImageView logoImage,
      @NonNull RelativeLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.headerLayout = headerLayout;
    this.tabContainer = tabContainer;
    this.basketFootBallTab = basketFootBallTab;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return this layout's root, not the parent. Attaching happens by
    // hand below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id here, so after a break id holds the view that could not be
    // found.
    missingId: {
      id = R.id.l9;
      // The found view is assigned as a HomePlaceholderView; a view with this id but another type
      // throws ClassCastException instead of taking the missing-id path.
      HomePlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lff;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lfi;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.lfw;
      MatchBasketFootBallTab basketFootBallTab = ViewBindings.findChildViewById(rootView, id);
      if (basketFootBallTab == null) {
        break missingId;
      }

      id = R.id.lfz;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.lrn;
      // findChildViewById searches only beneath rootView, so this RelativeLayout is always a
      // descendant and never the root itself, even though both have the same type.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The argument order must match the constructor's parameters; the cast throws if the root is
      // not a RelativeLayout.
      return new Zb1Binding((RelativeLayout) rootView, placeholder, headerLayout, tabContainer,
          basketFootBallTab, logoImage, contentLayout, refreshLayout, recyclerView);
    }
    // For example, if every view up to the logo image is found but contentLayout is not, id is
    // R.id.lrn here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
