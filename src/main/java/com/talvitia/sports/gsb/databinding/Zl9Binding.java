/*
 * Binds the zl9 layout: a LinearLayout root holding two ImageViews, two TextViews and a
 * RelativeLayout, each required and found by ID in bind. Both inflate overloads build the tree and
 * hand it to bind, so they share one checking path. The constructor takes its parameters in a
 * different order from the field declarations, and bind passes them in the constructor's order, so
 * a new view has to be added in the same place in the field list, the constructor and bind.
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

import com.talvitia.sports.gsb.R;

public final class Zl9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView rightImage;

  /**
   * Parameter order is leftImage, rightImage, leftText, rightText, footerLayout. The two ImageView
   * parameters and the two TextView parameters sit side by side, so swapping either pair still
   * compiles.
   */
  private Zl9Binding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Gives the root the parent's layout parameters without attaching it; attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.zl9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl9Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails breaks out of the block with id set to that view's ID; if lfm is
    // present but lfp is not, the message names lfp.
    missingId: {
      id = R.id.lfm;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.lfp;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.lhd;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.lhh;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.z4x;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new Zl9Binding((LinearLayout) rootView, leftImage, rightImage, leftText, rightText,
          footerLayout);
    }
    // Builds the message from the resource name of whichever ID was last assigned, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
