/*
 * Binds the R.layout.z83 tree, whose root is a SmartRefreshLayout, to typed fields for a
 * TabSelector, a RecyclerView and a PlaceholderView. inflate builds the tree and calls bind, which
 * looks up those three children by ID in order and throws on the first one missing. The
 * refreshLayout field is not a child: it is the root view itself, so it and getRoot return the
 * same object.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshTabListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  private RefreshTabListBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabSelector tabSelector, @NonNull RecyclerView recyclerView,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tabSelector = tabSelector;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The view joins parent only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z83, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshTabListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast runs before any break. A root that is not a SmartRefreshLayout therefore fails
      // with ClassCastException rather than the missing-view error. It also means id is always
      // assigned before a break can happen.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.sa5;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      // R.id.sad and R.id.zv are also looked up by DualListBinding. Here they are resolved only
      // beneath this binding's root.
      id = R.id.sad;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zv;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      return new RefreshTabListBinding((SmartRefreshLayout) rootView, refreshLayout, tabSelector, recyclerView,
          placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
