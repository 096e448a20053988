/*
 * Binds the ztp layout, a ConstraintLayout root, to an ImageView, a divider View, two
 * RelativeLayouts and a SlidingTabLayout, and it also exposes the root itself as contentLayout.
 * inflate builds the tree and passes it to bind. bind takes contentLayout by casting the root,
 * then searches for the five children by ID in a fixed order. The private constructor runs only
 * when every lookup succeeds, and otherwise bind throws a NullPointerException naming the missing
 * ID.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.gsb.R;

public final class ZtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Arguments are matched by position. headerLayout and toolbarLayout share the type
   * RelativeLayout, so swapping them would compile but bind the wrong views.
   */
  private ZtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull RelativeLayout headerLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view. addView does so only when attachToParent is true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.ztp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtpBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The root is cast and used directly, so no lookup can fail for contentLayout. A root that
      // is not a ConstraintLayout throws ClassCastException before any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // Children are checked in this order, so if both the l5i and zsu views were missing, only
      // l5i would be named.
      id = R.id.l5i;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.l5z;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.s8x;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.uh;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.zsu;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // rootView and contentLayout are the same view, cast twice to ConstraintLayout.
      return new ZtpBinding((ConstraintLayout) rootView, backgroundImage, contentLayout, dividerView,
          headerLayout, tabLayout, toolbarLayout);
    }
    // Converts the failing ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
