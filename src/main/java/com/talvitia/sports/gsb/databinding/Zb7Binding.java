/*
 * Binds the zb7 layout's RelativeLayout root to a PlaceholderView, a RecyclerView and a
 * SmartRefreshLayout, all required. inflate builds the tree, and bind looks up the three ids in
 * turn, then either builds the binding or throws naming the first missing view.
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

public final class Zb7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private Zb7Binding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's declared layout parameters are not applied and nothing is
    // attached; use the three-argument form to inflate into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here so that LayoutInflater returns the layout root itself; attaching, when
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.zb7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb7Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // R.id.l9 is the same placeholder id used by Zb6Binding and Zb9Binding; it is resolved only
      // among this root's descendants, so each binding gets the view from its own tree.
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lyr;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zb1;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new Zb7Binding((RelativeLayout) rootView, placeholder, recyclerView, refreshLayout);
    }
    // This line is reached only through a break, so id is the lookup that returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
