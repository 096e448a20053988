/*
 * Binds a layout with a FrameLayout root to three required descendants: a PlaceholderView, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree and hands the root to bind. bind
 * finds each view by id in order and returns the binding only if all three exist; otherwise it
 * throws naming the first missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Zb2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private Zb2Binding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zb2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the missing view's id to the message
    // below.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.zb1;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.zbq;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new Zb2Binding((FrameLayout) rootView, placeholder, refreshLayout, recyclerView);
    }
    // Converts the first missing id to its resource name; later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
