/*
 * Holds typed references to the views of the R.layout.zpd row, whose root is a RelativeLayout.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * view to bind, and both paths end in bind. bind looks up each required child by id and stops at
 * the first one missing, reporting that id's resource name. The fields are set once in the private
 * constructor and never change afterwards.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  private ImageTextItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout containerLayout, @NonNull View dividerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses attachToRoot false and the view is added by hand below, so parent only
    // supplies layout params here. Parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.zpd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the child that was
    // absent. For example, if R.id.spm is missing, the message reports the resource name of
    // R.id.spm, not of R.id.spf.
    missingId: {
      id = R.id.spf;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException before
      // the remaining lookups run.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.spm;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.spn;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.spo;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.spr;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.spu;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      return new ImageTextItemBinding((RelativeLayout) rootView, imageView, containerLayout,
          dividerView, firstText, secondText, firstLayout, secondLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
