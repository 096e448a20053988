/*
 * Holds typed references to the views of the zju layout, whose root is a LinearLayout. A caller
 * either inflates the layout through one of the two inflate overloads or hands an existing root to
 * bind. Both paths end in bind, which looks up nine child views by id and throws if any is absent,
 * so every field of a constructed instance is set. The view fields are public and final, so
 * callers read them directly after binding, while the root comes from getRoot.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.talvitia.sports.gsb.R;

public final class ZjuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTabText;

  @NonNull
  public final TextView rightTabText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final XViewPager viewPager;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private ZjuBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTabText,
      @NonNull TextView rightTabText, @NonNull View separatorView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull View bottomSeparator, @NonNull XViewPager viewPager,
      @NonNull ImageView backIcon, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.leftTabText = leftTabText;
    this.rightTabText = rightTabText;
    this.separatorView = separatorView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.bottomSeparator = bottomSeparator;
    this.viewPager = viewPager;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can build layout params that suit it, and attaching is done by hand
    // just below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zju, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup, so a break reports exactly the view that
    // was not found. The checks run in field order, so if the views under both lr7 and sb are
    // missing, only lr7 is named.
    missingId: {
      id = R.id.lr6;
      TextView leftTabText = ViewBindings.findChildViewById(rootView, id);
      if (leftTabText == null) {
        break missingId;
      }

      id = R.id.lr7;
      TextView rightTabText = ViewBindings.findChildViewById(rootView, id);
      if (rightTabText == null) {
        break missingId;
      }

      id = R.id.lr9;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.lrg;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.lrx;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.lry;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.sb;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.u3;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.z2r;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new ZjuBinding((LinearLayout) rootView, leftTabText, rightTabText, separatorView,
          firstLabel, secondLabel, bottomSeparator, viewPager, backIcon, tabLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
