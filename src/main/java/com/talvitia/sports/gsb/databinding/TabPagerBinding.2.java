/*
 * Binds a LinearLayout-rooted layout holding a SlidingTabLayout and an UnScrollViewPager, giving
 * callers typed references to both views and to the root. Inflating R.layout.zbb always goes
 * through bind, which either returns a complete instance or throws with the name of the first
 * missing id.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.UnScrollViewPager;
import com.talvitia.sports.gsb.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final UnScrollViewPager viewPager;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull UnScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent.
    // Attaching happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.zbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tabLayout is looked up before viewPager, so if both are missing, the reported id is lpe.
    missingId: {
      id = R.id.lpe;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.sb;
      UnScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
