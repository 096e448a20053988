/*
 * Binds layout R.layout.pg, a RelativeLayout root with a CustomViewPager and a LinearLayout below
 * it. Either inflate overload inflates the layout and hands the root to bind, which requires both
 * ids and otherwise throws a NullPointerException naming the first one absent.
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
import com.talvitia.sports.common.widget.banner.CustomViewPager;

public final class PgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CustomViewPager, so the view under R.id.jd must be that class or a subclass, else
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  private PgBinding(@NonNull RelativeLayout rootView, @NonNull CustomViewPager viewPager,
      @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With two lookups, a missing R.id.jd is reported even if R.id.jh is also absent, since the
    // break skips the second check.
    missingId: {
      id = R.id.jd;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.jh;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both views were found.
      return new PgBinding((RelativeLayout) rootView, viewPager, indicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
