/*
 * Binds a layout with a FrameLayout root and keeps nine required descendants in final fields: two
 * RecyclerViews, two PlaceholderViews, two LinearLayouts, a MatchFloatTab, a SmartRefreshLayout
 * and a TextView. inflate builds the view tree and hands the root to bind. bind finds each
 * descendant by id in declaration order and constructs the object only when every lookup succeeds.
 * The first failed lookup ends the search with a NullPointerException that names that id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Z8zBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MatchFloatTab floatTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderView errorPlaceholder;

  @NonNull
  public final TextView emptyText;

  private Z8zBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topLayout,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView listView,
      @NonNull RecyclerView detailList, @NonNull LinearLayout bottomLayout,
      @NonNull MatchFloatTab floatTab, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull PlaceholderView errorPlaceholder, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.placeholder = placeholder;
    this.listView = listView;
    this.detailList = detailList;
    this.bottomLayout = bottomLayout;
    this.floatTab = floatTab;
    this.refreshLayout = refreshLayout;
    this.errorPlaceholder = errorPlaceholder;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z8zBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z8zBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root; when attachToParent is true, the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.z8z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z8zBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.h;
      // findChildViewById searches only beneath rootView; a rootView that is not a ViewGroup
      // yields null here, and this first id is reported. A view with the right id but the wrong
      // type fails the assignment with ClassCastException instead.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sa6;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sa9;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.saf;
      // listView and detailList share a type, so only their ids tell them apart; swapping the ids
      // in the layout would silently swap the fields.
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.sai;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.sar;
      MatchFloatTab floatTab = ViewBindings.findChildViewById(rootView, id);
      if (floatTab == null) {
        break missingId;
      }

      id = R.id.saw;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A second PlaceholderView, bound separately from the one at R.id.sa6; as with the two
      // lists, the id alone decides which field receives which view.
      id = R.id.sax;
      PlaceholderView errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.saz;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several parameters share a
      // type, so a reordering would still compile but would bind views to the wrong fields.
      return new Z8zBinding((FrameLayout) rootView, topLayout, placeholder, listView, detailList,
          bottomLayout, floatTab, refreshLayout, errorPlaceholder, emptyText);
    }
    // Turns the saved numeric id into a resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
