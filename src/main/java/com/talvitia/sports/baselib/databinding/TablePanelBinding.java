/*
 * Binds layout ey: a RelativeLayout root with six required descendants, namely three
 * LinearLayouts, a RelativeLayout and two TableLists from the common widget package. inflate
 * builds the tree and passes the root to bind. bind looks up ids c6 through cz in order, then
 * either builds the binding or throws naming the first missing id.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.TableList;

public final class TablePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TableList firstTableList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TableList secondTableList;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private TablePanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout firstLinearLayout,
      @NonNull TableList firstTableList, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull TableList secondTableList, @NonNull LinearLayout thirdLinearLayout) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstTableList = firstTableList;
    this.relativeLayout = relativeLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.secondTableList = secondTableList;
    this.thirdLinearLayout = thirdLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does so when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.c6;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      // Each result is cast to its declared type on assignment, so a view with id c9 that is not a
      // TableList raises ClassCastException rather than the missing-view error.
      id = R.id.c9;
      TableList firstTableList = ViewBindings.findChildViewById(rootView, id);
      if (firstTableList == null) {
        break missingId;
      }

      // This RelativeLayout is a descendant found by id cn, distinct from the RelativeLayout root.
      id = R.id.cn;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.cw;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.cx;
      TableList secondTableList = ViewBindings.findChildViewById(rootView, id);
      if (secondTableList == null) {
        break missingId;
      }

      // As the last check, cz is reported missing only when c6 through cx were all found.
      id = R.id.cz;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      // The root is cast only now, so a root of another type surfaces as ClassCastException after
      // all six lookups pass.
      return new TablePanelBinding((RelativeLayout) rootView, firstLinearLayout, firstTableList, relativeLayout, secondLinearLayout, secondTableList, thirdLinearLayout);
    }
    // The numeric id becomes its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
