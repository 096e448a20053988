/*
 * Wraps the z1f layout, exposing its LinearLayout root and seven required descendants: a
 * SlidingTabLayout, a PlaceholderView, a ViewPager, two RelativeLayouts, an ImageView and a
 * TextView. inflate builds the view tree from the layout and passes its root to bind, which is
 * also the entry point for views inflated elsewhere. bind resolves the children one by one in a
 * fixed order. The private constructor runs only once all seven are found, so every public field
 * of a returned binding is non-null.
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

public final class Z1fBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout headerRow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout footerRow;

  private Z1fBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull PlaceholderView placeholderView, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout headerRow, @NonNull ImageView iconImage,
      @NonNull TextView captionText, @NonNull RelativeLayout footerRow) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.placeholderView = placeholderView;
    this.viewPager = viewPager;
    this.headerRow = headerRow;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1fBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z1fBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged on a break, so the code after the
    // labeled block knows which child was missing. If the ViewPager lookup for R.id.s2n returns
    // null, for example, the later lookups are skipped and the message names R.id.s2n.
    int id;
    missingId: {
      id = R.id.av;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.s2n;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zi1;
      RelativeLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.zim;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.ziq;
      RelativeLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      return new Z1fBinding((LinearLayout) rootView, tabLayout, placeholderView, viewPager,
          headerRow, iconImage, captionText, footerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the missing view's resource name
    // rather than as a null return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
