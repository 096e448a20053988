/*
 * Gives typed access to the views of the R.layout.z89 layout: a RelativeLayout root containing a
 * NestedScrollView, a PlaceholderView, a LinearLayout, a FrameLayout, a SmartRefreshLayout and a
 * MatchFloatTab. Instances come only from bind, reached directly or through either inflate
 * overload, and bind fills all six fields or throws. The fields are final, so a binding keeps
 * pointing at the views found when it was made.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MatchTabPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MatchFloatTab floatTab;

  private MatchTabPageBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView scrollContent,
      @NonNull PlaceholderView placeholder, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MatchFloatTab floatTab) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.placeholder = placeholder;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.refreshLayout = refreshLayout;
    this.floatTab = floatTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the root is added once, by
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static MatchTabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z89, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTabPageBinding bind(@NonNull View rootView) {
    // Last id tried; it is read after the labelled block to build the error message.
    int id;
    missingId: {
      // The six ids are checked in a fixed order, and a null from any of them skips the rest.
      // Example: if R.id.s4p is absent, the scroll view, placeholder and content layout are found,
      // the break leaves id at R.id.s4p, and s4q and s4t are not looked up.
      id = R.id.ha;
      // Returns null when the root is not a ViewGroup, so such a root fails on this first id.
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.s4m;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.s4p;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.s4q;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.s4t;
      MatchFloatTab floatTab = ViewBindings.findChildViewById(rootView, id);
      if (floatTab == null) {
        break missingId;
      }
      // The RelativeLayout cast runs after every lookup, so a root that is another ViewGroup type
      // passes all six lookups and then fails with ClassCastException.
      return new MatchTabPageBinding((RelativeLayout) rootView, scrollContent, placeholder, contentLayout,
          frameContainer, refreshLayout, floatTab);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
