/*
 * Binds a list screen made of a title bar, a filter header inside a container, a placeholder and a
 * RecyclerView under a SmartRefreshLayout. The root is a LinearLayout. The inflate overloads
 * inflate the layout and send its root to bind. bind resolves the six child ids in order and
 * builds the binding only if every one is present. Otherwise it throws a NullPointerException
 * naming the first id it could not find, so callers never see some fields set and others missing.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the same id name, l9, that BestPlayersBinding binds as a PlaceholderView. Here the
   * view under that id must be a HomePlaceholderView, or the implicit cast in bind fails.
   */
  @NonNull
  public final HomePlaceholderView homePlaceholder;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final FilterHeaderView filterHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, once all six lookups have succeeded.
   */
  private FilterListBinding(@NonNull LinearLayout rootView,
      @NonNull HomePlaceholderView homePlaceholder, @NonNull CommonTitleBar titleBar,
      @NonNull RelativeLayout headerContainer, @NonNull FilterHeaderView filterHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.homePlaceholder = homePlaceholder;
    this.titleBar = titleBar;
    this.headerContainer = headerContainer;
    this.filterHeader = filterHeader;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params stay unset until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent informs layout params only; the manual addView keeps the inflated root as what
    // bind receives. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.zj3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and jumps to the error path with id
    // at the failing lookup. For example, a missing lro means l9, lf and lrn were found, while lz
    // and p5 are not looked up.
    missingId: {
      id = R.id.l9;
      HomePlaceholderView homePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (homePlaceholder == null) {
        break missingId;
      }

      id = R.id.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.lrn;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lro;
      FilterHeaderView filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.lz;
      // The lookup returns the view typed as the declared variable, so a view of another class
      // under lz throws ClassCastException here.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a LinearLayout throws
      // ClassCastException after all lookups have passed.
      return new FilterListBinding((LinearLayout) rootView, homePlaceholder, titleBar, headerContainer,
          filterHeader, refreshLayout, recyclerView);
    }
    // The message holds the resource name of the failing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
