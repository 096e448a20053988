/*
 * Binds the zb9 layout's FrameLayout root to seven required children: a placeholder, a
 * SlidingTabLayout, a RadioGroup with two RadioButtons, an IndexViewPager and a
 * SmartRefreshLayout. inflate produces the tree, and bind looks up each id in order, returning a
 * fully populated binding or throwing a NullPointerException that names the first missing
 * resource. The fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.IndexViewPager;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Zb9Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * firstRadio and secondRadio are found directly under rootView, not through radioGroup, so each
   * button needs its own id in the layout.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final IndexViewPager viewPager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private Zb9Binding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SlidingTabLayout tabLayout, @NonNull RadioButton firstRadio,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton secondRadio,
      @NonNull IndexViewPager viewPager, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.tabLayout = tabLayout;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb9Binding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the layout root's declared layout parameters are dropped and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout root; attaching is
    // done separately below when requested.
    View root = inflater.inflate(R.layout.zb9, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb9Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block sends control to the throw with id holding the failed
    // lookup; lookups after the first failure are skipped.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lpe;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ly1;
      // Buttons and group are resolved independently, so a missing R.id.ly1 is reported before
      // R.id.lyj is ever searched.
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.lyj;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.lyl;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.sb;
      // findChildViewById's result is cast to the declared variable type, so the view under
      // R.id.sb must be an IndexViewPager here, while Zb6Binding reads the same id as a plain
      // ViewPager; a mismatch fails with ClassCastException at this assignment.
      IndexViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zb1;
      // R.id.zb1 is shared with Zb7Binding's refresh layout, but is searched only within this
      // root's descendants.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new Zb9Binding((FrameLayout) rootView, placeholder, tabLayout, firstRadio, radioGroup,
          secondRadio, viewPager, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
