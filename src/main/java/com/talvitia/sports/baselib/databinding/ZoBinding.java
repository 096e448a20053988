/*
 * Inflates or wraps the zo layout and exposes five of its child views as typed final fields under
 * a LinearLayout root. Both inflate overloads end in bind. bind looks each child up by id in a
 * fixed order and builds the instance only when all five are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. An instance holds nothing beyond
 * these view references and never changes them.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ZoBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull CommonTitleBar titleBar, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent and
    // leaves attaching to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, so the lookups stop at the first missing
    // view and later ids are never checked.
    missingId: {
      id = R.id.l9;
      // findChildViewById searches the descendants of rootView and returns null when no descendant
      // has the id or when rootView is not a ViewGroup.
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.li;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lw;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.lz;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied view is not a LinearLayout, even after
      // all five children were found.
      return new ZoBinding((LinearLayout) rootView, placeholderView, titleBar, contentLayout,
          footerLayout, refreshLayout);
    }
    // id still holds the value assigned just before the failed lookup, so a missing title bar puts
    // the resource name of R.id.lf in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
