/*
 * Binds the lh layout, whose root is a ConstraintLayout, to four required views: a
 * SmartRefreshLayout, a NestedScrollWebView, a ProgressBar and a PlaceholderView. inflate builds
 * the tree and hands its root to bind. bind finds each view by id in a fixed order and passes them
 * to the private constructor, and the first view not found ends the lookup with an exception.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.NestedScrollWebView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlaceholderView placeholderView;

  private LhBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollWebView webView, @NonNull ProgressBar progressBar,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
    this.progressBar = progressBar;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; the parent
    // still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it names the id that returned null; a view
    // present with the wrong type instead throws ClassCastException on assignment.
    int id;
    missingId: {
      id = R.id.lz;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.s4;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.sa;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sc;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new LhBinding((ConstraintLayout) rootView, refreshLayout, webView, progressBar,
          placeholderView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
