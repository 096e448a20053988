/*
 * Binds the views of layout R.layout.z8n to typed fields so callers can reach them without their
 * own lookups. Either inflate overload inflates the layout and hands the result to bind. bind
 * resolves each of eight children by id in a fixed order and builds the binding only when all of
 * them are found. The root must be a FrameLayout, and no field changes after construction.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and is non-null.
 */
public final class DualListRefreshBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot hands back this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderView emptyPlaceholder;

  @NonNull
  public final TextView statusText;

  private DualListRefreshBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout header,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView list,
      @NonNull RecyclerView gridList, @NonNull LinearLayout footer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PlaceholderView emptyPlaceholder,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.header = header;
    this.placeholder = placeholder;
    this.list = list;
    this.gridList = gridList;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.emptyPlaceholder = emptyPlaceholder;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. A given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.z8n, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualListRefreshBinding bind(@NonNull View rootView) {
    // A missing child breaks out; the id looked up last is reported.
    int id;
    // Lookups run in field order and stop at the first missing child. For example, with header
    // present but R.id.sa6 absent, id holds R.id.sa6 and the later six children are never
    // searched.
    missingId: {
      id = R.id.h;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sa6;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sa9;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.saf;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.sai;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.saw;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sax;
      PlaceholderView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.saz;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException, and only after all eight lookups have succeeded.
      return new DualListRefreshBinding((FrameLayout) rootView, header, placeholder, list, gridList, footer,
          refreshLayout, emptyPlaceholder, statusText);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
