/*
 * Binds a layout whose root is a FrameLayout to final typed references for three TableList views,
 * a header LinearLayout, a HorizontalScrollView, a NestedScrollView and a PlaceholderView. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. If every lookup
 * succeeds, bind builds the binding in one constructor call; otherwise it throws, naming the first
 * ID it could not find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;

public final class DataTablesBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot hands it back so callers can add it to a container or set
   * it as content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableList firstTable;

  /**
   * Private so instances come only from bind, after every child has been found non-null.
   */
  private DataTablesBinding(@NonNull FrameLayout rootView, @NonNull TableList firstTable,
      @NonNull TableList secondTable, @NonNull TableList thirdTable,
      @NonNull LinearLayout headerLayout, @NonNull HorizontalScrollView tableScroll,
      @NonNull NestedScrollView scrollContainer, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.firstTable = firstTable;
    this.secondTable = secondTable;
    this.thirdTable = thirdTable;
    this.headerLayout = headerLayout;
    this.tableScroll = tableScroll;
    this.scrollContainer = scrollContainer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull

  public final TableList secondTable;

  @NonNull

  public final TableList thirdTable;

  @NonNull

  public final LinearLayout headerLayout;

  @NonNull

  public final HorizontalScrollView tableScroll;

  @NonNull

  public final NestedScrollView scrollContainer;

  @NonNull

  public final PlaceholderView placeholder;

  @NonNull
  public static DataTablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no container from which to
    // create layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z1h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTablesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can report which view
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.s20;
      TableList firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.s28;
      TableList secondTable = ViewBindings.findChildViewById(rootView, id);
      if (secondTable == null) {
        break missingId;
      }

      id = R.id.s2a;
      TableList thirdTable = ViewBindings.findChildViewById(rootView, id);
      if (thirdTable == null) {
        break missingId;
      }

      id = R.id.s2e;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.s2s;
      HorizontalScrollView tableScroll = ViewBindings.findChildViewById(rootView, id);
      if (tableScroll == null) {
        break missingId;
      }

      id = R.id.s2t;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.zeq;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new DataTablesBinding((FrameLayout) rootView, firstTable, secondTable, thirdTable,
          headerLayout, tableScroll, scrollContainer, placeholder);
    }
    // For example, if the first three lookups succeed and the header lookup returns null, id still
    // holds R.id.s2e, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
