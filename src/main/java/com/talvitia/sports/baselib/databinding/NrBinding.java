/*
 * Holds typed references to the views of R.layout.nr: a RelativeLayout root holding a
 * FixedViewPager, a title TextView and two LinearLayouts. inflate builds the tree and forwards its
 * root to bind. bind looks up the four children in order and constructs the binding only when all
 * are present, otherwise it throws naming the first missing ID.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.base.user.photopreview.FixedViewPager;
import com.talvitia.sports.baselib.R;

/**
 * ViewBinding for {@code R.layout.nr}.
 */
public final class NrBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, which holds only because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set from a lookup that bind has already checked for null.
   */
  @NonNull
  public final FixedViewPager pager;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  private NrBinding(@NonNull RelativeLayout rootView, @NonNull FixedViewPager pager,
      @NonNull TextView titleView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.titleView = titleView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved and nothing is attached.
   */
  @NonNull
  public static NrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of the parent. A parent,
    // when given, only shapes the root's LayoutParams here.
    View root = inflater.inflate(R.layout.nr, parent, false);
    if (attachToParent) {
      // Adding the root needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A break from this block skips construction, so id still holds the ID whose lookup returned
    // null.
    missingId: {
      id = R.id.t0;
      // The lookup returns null if no view with this ID lies below rootView. The result is also
      // typed as FixedViewPager, so the view found must be of that type.
      FixedViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ta;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.te;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new NrBinding((RelativeLayout) rootView, pager, titleView, leftLayout, rightLayout);
    }
    // If both R.id.t4 and R.id.te are missing, the search stops at R.id.t4, so only its name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
