/*
 * Binds the R.layout.z8e layout, a LinearLayout root with two TextViews, two ImageViews and a
 * plain View held as divider. bind is the single place where views are resolved: both inflate
 * overloads feed it, and it either returns an instance with all five fields set or throws a
 * NullPointerException carrying the resource name of the first missing id.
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

import com.talvitia.sports.gsb.R;

public final class IconTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconStart;

  /**
   * Declared as plain View, so any view class found under R.id.zma is accepted here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView subtitleText;

  private IconTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconStart, @NonNull View divider, @NonNull ImageView iconEnd,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconStart = iconStart;
    this.divider = divider;
    this.iconEnd = iconEnd;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order lv5, sat, zma, znx, zny, and the first null lookup leaves this
    // variable pointing at its id.
    missingId: {
      id = R.id.lv5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.sat;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }
      id = R.id.zma;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.znx;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }
      id = R.id.zny;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only at this point, after all five lookups have
      // succeeded.
      return new IconTitleItemBinding((LinearLayout) rootView, titleText, iconStart, divider, iconEnd,
          subtitleText);
    }
    // Example: if only R.id.zny is missing, the four earlier lookups pass, id is R.id.zny at the
    // break, and the message is the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
