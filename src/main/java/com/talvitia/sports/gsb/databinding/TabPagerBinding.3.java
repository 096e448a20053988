/*
 * Gives typed access to the R.layout.zp9 screen: a LinearLayout root holding ImageViews, a
 * PlaceholderView, a SlidingTabLayout, a ViewPager and a TextView. inflate builds the hierarchy
 * and passes it to bind. bind resolves each child by id in order and throws naming the first
 * missing one. contentLayout is the root itself, so it and getRoot() return the same LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView secondImageView;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImageView,
      @NonNull PlaceholderView placeholderView, @NonNull LinearLayout contentLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull TextView textView, @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.placeholderView = placeholderView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.textView = textView;
    this.secondImageView = secondImageView;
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
    // The parent is passed only for layout params; attachment happens in the branch below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zp9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id. If
    // R.id.sth yields null, the message names R.id.sth even though R.id.fr, R.id.st3 and R.id.std
    // were found.
    missingId: {
      id = R.id.fr;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.st3;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before R.id.std is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.std;
      // A view with this id of another type fails with ClassCastException on assignment, not
      // through the missing-id path.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.sth;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wd;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zwc;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, firstImageView, placeholderView,
          contentLayout, tabLayout, viewPager, textView, secondImageView);
    }
    // getResourceName turns the int id into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
