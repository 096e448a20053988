/*
 * Binds the zk layout, a ConstraintLayout root with six required children: an ImageView, a
 * LinearLayout, a ViewPager and three views typed only as View. Both inflate overloads end in
 * bind, which resolves each child by id in a fixed order. It builds the binding only if every
 * lookup returns non-null; otherwise it throws with the first missing id's resource name.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.baselib.R;

public final class ZkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ViewPager viewPager;

  private ZkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull View firstDivider, @NonNull LinearLayout linearLayout,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstDivider = firstDivider;
    this.linearLayout = linearLayout;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attaching happens through addView when asked.
    // attachToParent true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.zk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order is l3, l5, lc, ld, lh, ls. For example, if lc is absent, id stays R.id.lc, so ld,
    // lh and ls are never looked up and the message names lc.
    missingId: {
      id = R.id.l3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.l5;
      // Typing this child as View means any view class at l5 satisfies the lookup, so only its
      // absence fails it. The same holds for ld and lh.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.lc;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ld;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.lh;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.ls;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // six children were found.
      return new ZkBinding((ConstraintLayout) rootView, imageView, firstDivider, linearLayout,
          secondDivider, thirdDivider, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
