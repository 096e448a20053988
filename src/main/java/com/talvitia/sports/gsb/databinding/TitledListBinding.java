/*
 * Wraps the R.layout.zjk view tree, whose root is a LinearLayout, and binds seven required
 * children. They are a CommonTitleBar, two ImageViews, two TextViews, a RecyclerView and a
 * PlaceholderView. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * child by id in a fixed order and returns an instance only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first missing id.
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
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb.R;

public final class TitledListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private TitledListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar,
      @NonNull ImageView leftIcon, @NonNull TextView titleText, @NonNull RecyclerView listView,
      @NonNull ImageView rightIcon, @NonNull TextView subtitleText,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.listView = listView;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so the parent only supplies layout parameters and addView
   * does the attaching. With attachToParent true the parent must not be null, or addView throws.
   */
  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is lf, lrf, lri, lrw, lrz, z50, zv, and a break skips the remaining steps. For
    // example, a missing leftIcon is reported as R.id.lrf even if the list is also absent.
    missingId: {
      id = R.id.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.lrf;
      // The result is cast to ImageView at this assignment, so a view of another class using this
      // id throws ClassCastException instead of breaking out.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.lri;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lrw;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lrz;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.z50;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The placeholder is looked up last, so its absence is reported only when the six earlier
      // views are all present.
      id = R.id.zv;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TitledListBinding((LinearLayout) rootView, titleBar, leftIcon, titleText, listView,
          rightIcon, subtitleText, placeholderView);
    }
    // getResourceName turns the id left from the failed step into a readable resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
