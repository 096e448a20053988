/*
 * Gives typed access to a view tree rooted in a RelativeLayout holding a PlaceholderView, a
 * LinearLayout, a nested RelativeLayout, a RecyclerView, two ImageViews and a SmartRefreshLayout.
 * Unlike MatchChartStatsBinding, the SmartRefreshLayout here is a descendant found by id, not the
 * root. inflate builds the tree and passes its root to bind. bind checks the seven ids in order
 * and either constructs the binding or throws with the name of the first missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment happens through addView,
   * so passing attachToParent as true with a null parent fails there.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id, one after another. Several missing views are
   * reported only as the first one in this order, so fixing one may expose the next.
   */
  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.l9;
      // This is the same id resource the other bindings here use for their PlaceholderView.
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.ly6;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ly9;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lyw;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lyx;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.lyy;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.zb1;
      // Found among the descendants, so it is a separate object from the root; getRoot returns the
      // RelativeLayout, not this view.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All seven children are known to be non-null here, so the only failure left is the cast,
      // which throws ClassCastException if the root is not a RelativeLayout.
      return new RefreshListBinding((RelativeLayout) rootView, placeholderView, contentLayout, headerLayout,
          recyclerView, firstImage, secondImage, refreshLayout);
    }
    // getResourceName turns the id into its full resource name. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
