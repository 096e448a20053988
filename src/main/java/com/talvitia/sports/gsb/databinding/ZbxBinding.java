/*
 * Binds the zbx layout: a RelativeLayout root holding a SmartRefreshLayout, a PlaceholderView, two
 * ImageViews, a plain View and three MultTextViews. inflate builds the tree and passes its root to
 * bind. bind finds the eight children by id in a fixed order and throws with the resource name of
 * the first one absent; otherwise it stores them all through the private constructor.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZbxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so bind accepts any view class under its id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MultTextView textOneView;

  @NonNull
  public final MultTextView textTwoView;

  @NonNull
  public final MultTextView textThreeView;

  /**
   * imageView and iconView share a type, as do the three MultTextView arguments, so their order
   * has to match the parameter list by hand; a swap still compiles.
   */
  private ZbxBinding(@NonNull RelativeLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull PlaceholderView placeholderView, @NonNull ImageView imageView,
      @NonNull View dividerView, @NonNull ImageView iconView, @NonNull MultTextView textOneView,
      @NonNull MultTextView textTwoView, @NonNull MultTextView textThreeView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.textOneView = textOneView;
    this.textTwoView = textTwoView;
    this.textThreeView = textThreeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller places getRoot in a hierarchy.
   */
  @NonNull
  public static ZbxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.zbx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and contain all eight ids; otherwise this throws.
   */
  @NonNull
  public static ZbxBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the first missing view for
    // the message below.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.ly8;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lym;
      // The inferred type is View, so this lookup fails only when no view carries the id, never
      // because of its class.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.lyp;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lyq;
      MultTextView textOneView = ViewBindings.findChildViewById(rootView, id);
      if (textOneView == null) {
        break missingId;
      }

      id = R.id.lys;
      MultTextView textTwoView = ViewBindings.findChildViewById(rootView, id);
      if (textTwoView == null) {
        break missingId;
      }

      id = R.id.lyt;
      MultTextView textThreeView = ViewBindings.findChildViewById(rootView, id);
      if (textThreeView == null) {
        break missingId;
      }

      id = R.id.zb1;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Every argument here was checked non-null above.
      return new ZbxBinding((RelativeLayout) rootView, refreshLayout, placeholderView, imageView,
          dividerView, iconView, textOneView, textTwoView, textThreeView);
    }
    // The resource name, not the raw number, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
