/*
 * Wraps the z1b layout so callers get typed references to its RelativeLayout root, a RecyclerView,
 * a PlaceholderView and a SmartRefreshLayout instead of looking them up by ID. inflate builds the
 * view tree and hands its root to bind, which resolves every child before building the object, so
 * a returned binding never holds a null field.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Z1bBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private Z1bBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull PlaceholderView placeholderView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets a non-null parent supply the root's layout parameters without attaching
    // it. Attaching happens below, and when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.z1b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z1bBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first missing child leaves id
    // naming it; if the RecyclerView and PlaceholderView are found but R.id.zb1 is not, the
    // message reports the name of R.id.zb1.
    missingId: {
      id = R.id.l7o;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new Z1bBinding((RelativeLayout) rootView, recyclerView, placeholderView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
