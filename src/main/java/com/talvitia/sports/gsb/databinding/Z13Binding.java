/*
 * Binds the R.layout.z13 tree, whose root is a FrameLayout, to typed fields for two TableList
 * views, their LinearLayout container, a NestedScrollView and a PlaceholderView. inflate inflates
 * the layout and hands the root to bind. bind looks up each view by id below the root in a fixed
 * order, stops at the first one missing, and throws a NullPointerException naming its id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;

public final class Z13Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableList homeTableList;

  @NonNull
  public final TableList awayTableList;

  @NonNull
  public final LinearLayout tableContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * Private; only bind calls it, after checking that every view argument is non-null.
   */
  private Z13Binding(@NonNull FrameLayout rootView, @NonNull TableList homeTableList,
      @NonNull TableList awayTableList, @NonNull LinearLayout tableContainer,
      @NonNull NestedScrollView scrollView, @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.homeTableList = homeTableList;
    this.awayTableList = awayTableList;
    this.tableContainer = tableContainer;
    this.scrollView = scrollView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which needs parent to be non-null.
   */
  @NonNull
  public static Z13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z13Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants; a view under this id that is not a
      // TableList throws ClassCastException at this assignment.
      id = R.id.s20;
      TableList homeTableList = ViewBindings.findChildViewById(rootView, id);
      if (homeTableList == null) {
        break missingId;
      }

      id = R.id.s2a;
      TableList awayTableList = ViewBindings.findChildViewById(rootView, id);
      if (awayTableList == null) {
        break missingId;
      }

      id = R.id.s2e;
      LinearLayout tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }

      id = R.id.s2t;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Checked last, so a missing placeholder is reported only when all four earlier views were
      // found.
      id = R.id.zeq;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every lookup has
      // passed.
      return new Z13Binding((FrameLayout) rootView, homeTableList, awayTableList, tableContainer,
          scrollView, placeholderView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
