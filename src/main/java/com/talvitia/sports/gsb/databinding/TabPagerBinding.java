/*
 * Binds a layout whose root is a LinearLayout to final references for a SlidingTabLayout from the
 * com.flyco.tablayout package, a ViewPager, a PlaceholderView, two RelativeLayouts, an ImageView
 * and a TextView. inflate delegates to bind, which resolves seven children in order and throws on
 * the first one absent. Otherwise, bind builds the binding in a single constructor call.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class TabPagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout with another root
   * type fails there with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Only bind calls this, and only after checking every argument for null.
   */
  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull PlaceholderView placeholder, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView backImage,
      @NonNull TextView titleText, @NonNull RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.placeholder = placeholder;
    this.viewPager = viewPager;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  public final PlaceholderView placeholder;

  @NonNull

  public final ViewPager viewPager;

  @NonNull

  public final RelativeLayout headerLayout;

  @NonNull

  public final ImageView backImage;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final RelativeLayout emptyLayout;

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z1i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Keeps the most recent ID tried, so the exception below can name it.
    int id;
    missingId: {
      // Checked first, so if it is missing, the message names it even when other views are missing
      // too.
      id = R.id.av;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.s2n;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zi1;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.zim;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ziq;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Arguments are positional; headerLayout and emptyLayout are both RelativeLayout, so
      // swapping them would still compile but bind each field to the other view.
      return new TabPagerBinding((LinearLayout) rootView, tabLayout, placeholder, viewPager,
          headerLayout, backImage, titleText, emptyLayout);
    }
    // For example, if only titleText is missing, the block breaks with id at R.id.zip, and that
    // resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
