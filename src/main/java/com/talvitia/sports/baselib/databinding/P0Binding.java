/*
 * Binds layout p0 to final fields: a LinearLayout root, two RecyclerViews, a
 * CustomHorizontalScrollView, a nested LinearLayout and a TextView. inflate loads R.layout.p0 and
 * passes the root to bind. bind finds the five children by ID in order and calls the private
 * constructor only when every one of them exists. Otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.locktableview2.CustomHorizontalScrollView;

public final class P0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final RecyclerView bodyList;

  @NonNull
  public final CustomHorizontalScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (headerList, scrollView, headerLayout, bodyList, titleText) differs from
   * the field order. headerList and bodyList are both RecyclerViews, so swapping them in bind's
   * call would compile but bind the wrong lists.
   */
  private P0Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView headerList,
      @NonNull CustomHorizontalScrollView scrollView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView bodyList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerList = headerList;
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.bodyList = bodyList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because it is dereferenced for addView.
   */
  @NonNull
  public static P0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the root's descendants, not the root itself. If rootView is not a ViewGroup,
   * every lookup fails and the first ID is reported.
   */
  @NonNull
  public static P0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.h1;
      RecyclerView headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.hb;
      // This lookup's result is cast to CustomHorizontalScrollView on assignment, so a plain
      // scroll view with this ID would throw ClassCastException.
      CustomHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.hj;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hl;
      RecyclerView bodyList = ViewBindings.findChildViewById(rootView, id);
      if (bodyList == null) {
        break missingId;
      }

      id = R.id.hq;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new P0Binding((LinearLayout) rootView, headerList, scrollView, headerLayout, bodyList,
          titleText);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
