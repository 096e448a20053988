/*
 * Binds the R.layout.zb4 tree, whose root is a LinearLayout, into typed references. Four of its
 * children are plain TableList views. The header and the four rows are each passed to the bind
 * method of their own binding type, so the fields hold nested bindings instead of views. bind
 * resolves the children in a fixed order and throws at the first one that is absent. The inflate
 * overloads inflate the layout and then delegate to bind.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;

/**
 * Binding for R.layout.zb4, whose root is a LinearLayout. The header and the four rows are bound
 * as nested bindings of their own types, while the four TableList fields are plain views. The only
 * constructor is private, so every field is non-null once an instance exists.
 */
public final class TableListsBinding implements ViewBinding {
  /**
   * Holds the same object as container. The two are assigned from the same cast of the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRowBinding firstTableRow;

  @NonNull
  public final TableHeaderBinding tableHeader;

  @NonNull
  public final TableList homeTable;

  @NonNull
  public final TableList awayTable;

  @NonNull
  public final TableRowBinding secondTableRow;

  @NonNull
  public final TableList thirdTable;

  @NonNull
  public final TableRowBinding thirdTableRow;

  @NonNull
  public final TableList fourthTable;

  @NonNull
  public final TableRowBinding fourthTableRow;

  @NonNull
  public final LinearLayout container;

  /**
   * Stores the references only. It assumes bind has already found each view and built each nested
   * binding.
   */
  private TableListsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRowBinding firstTableRow, @NonNull TableHeaderBinding tableHeader,
      @NonNull TableList homeTable, @NonNull TableList awayTable,
      @NonNull TableRowBinding secondTableRow, @NonNull TableList thirdTable,
      @NonNull TableRowBinding thirdTableRow, @NonNull TableList fourthTable,
      @NonNull TableRowBinding fourthTableRow, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.firstTableRow = firstTableRow;
    this.tableHeader = tableHeader;
    this.homeTable = homeTable;
    this.awayTable = awayTable;
    this.secondTableRow = secondTableRow;
    this.thirdTable = thirdTable;
    this.thirdTableRow = thirdTableRow;
    this.fourthTable = fourthTable;
    this.fourthTableRow = fourthTableRow;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because LayoutInflater would otherwise return the parent, not the
    // inflated root. The root is added to the parent by hand instead, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zb4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the existence of each child is checked at this level. Each nested binding is built as
   * soon as its view is found, so its own bind runs before the lookups that follow it. Any
   * exception it throws propagates unchanged, and then this method's missing-view message is never
   * built.
   */
  @NonNull
  public static TableListsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lw1;
      // The row is found as a plain View because its fields come from TableRowBinding.bind. The
      // four row lookups differ only in their ids.
      View firstTableRow = ViewBindings.findChildViewById(rootView, id);
      TableRowBinding firstTableRowBinding;
      if (firstTableRow != null) {
        firstTableRowBinding = TableRowBinding.bind(firstTableRow);
      } else {
        break missingId;
      }

      id = R.id.lw2;
      View tableHeader = ViewBindings.findChildViewById(rootView, id);
      TableHeaderBinding tableHeaderBinding;
      if (tableHeader != null) {
        tableHeaderBinding = TableHeaderBinding.bind(tableHeader);
      } else {
        break missingId;
      }

      id = R.id.lwb;
      // TableList is assigned straight from the generic lookup. A view with this id but another
      // class throws ClassCastException here, not the missing-view exception.
      TableList homeTable = ViewBindings.findChildViewById(rootView, id);
      if (homeTable == null) {
        break missingId;
      }

      id = R.id.lwj;
      TableList awayTable = ViewBindings.findChildViewById(rootView, id);
      if (awayTable == null) {
        break missingId;
      }

      id = R.id.lwl;
      View secondTableRow = ViewBindings.findChildViewById(rootView, id);
      TableRowBinding secondTableRowBinding;
      if (secondTableRow != null) {
        secondTableRowBinding = TableRowBinding.bind(secondTableRow);
      } else {
        break missingId;
      }

      id = R.id.lwq;
      TableList thirdTable = ViewBindings.findChildViewById(rootView, id);
      if (thirdTable == null) {
        break missingId;
      }

      id = R.id.lz7;
      View thirdTableRow = ViewBindings.findChildViewById(rootView, id);
      TableRowBinding thirdTableRowBinding;
      if (thirdTableRow != null) {
        thirdTableRowBinding = TableRowBinding.bind(thirdTableRow);
      } else {
        break missingId;
      }

      id = R.id.lzg;
      TableList fourthTable = ViewBindings.findChildViewById(rootView, id);
      if (fourthTable == null) {
        break missingId;
      }

      id = R.id.lzv;
      View fourthTableRow = ViewBindings.findChildViewById(rootView, id);
      TableRowBinding fourthTableRowBinding;
      if (fourthTableRow != null) {
        fourthTableRowBinding = TableRowBinding.bind(fourthTableRow);
      } else {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so it can never be missing. It is
      // the same object that getRoot returns.
      LinearLayout container = (LinearLayout) rootView;

      return new TableListsBinding((LinearLayout) rootView, firstTableRowBinding,
          tableHeaderBinding, homeTable, awayTable, secondTableRowBinding, thirdTable,
          thirdTableRowBinding, fourthTable, fourthTableRowBinding, container);
    }
    // id holds the last id that was tried, which is the one that was absent, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
