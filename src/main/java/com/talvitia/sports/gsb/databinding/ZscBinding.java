/*
 * Binds the zsc layout, a LinearLayout root holding nine required TextView descendants, into one
 * object with a final field for each. Both inflate overloads inflate the layout and then call
 * bind. bind checks the ids in a fixed order and breaks out at the first missing one, turning its
 * resource name into the exception message. The root is cast only once every child has been found,
 * and a binding is never returned partly filled.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOneText;

  @NonNull
  public final TextView itemTwoText;

  @NonNull
  public final TextView itemThreeText;

  @NonNull
  public final TextView itemFourText;

  @NonNull
  public final TextView itemFiveText;

  @NonNull
  public final TextView itemSixText;

  @NonNull
  public final TextView itemSevenText;

  @NonNull
  public final TextView itemEightText;

  @NonNull
  public final TextView itemNineText;

  /**
   * Private, so the only caller is bind, which passes it nine views it has already checked for
   * null.
   */
  private ZscBinding(@NonNull LinearLayout rootView, @NonNull TextView itemOneText,
      @NonNull TextView itemTwoText, @NonNull TextView itemThreeText,
      @NonNull TextView itemFourText, @NonNull TextView itemFiveText, @NonNull TextView itemSixText,
      @NonNull TextView itemSevenText, @NonNull TextView itemEightText,
      @NonNull TextView itemNineText) {
    this.rootView = rootView;
    this.itemOneText = itemOneText;
    this.itemTwoText = itemTwoText;
    this.itemThreeText = itemThreeText;
    this.itemFourText = itemFourText;
    this.itemFiveText = itemFiveText;
    this.itemSixText = itemSixText;
    this.itemSevenText = itemSevenText;
    this.itemEightText = itemEightText;
    this.itemNineText = itemNineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZscBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params, and attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.zsc, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZscBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared throw, skipping the
    // return.
    missingId: {
      id = R.id.s50;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // rather than counting as missing.
      TextView itemOneText = ViewBindings.findChildViewById(rootView, id);
      if (itemOneText == null) {
        break missingId;
      }

      id = R.id.s54;
      TextView itemTwoText = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoText == null) {
        break missingId;
      }

      id = R.id.s58;
      TextView itemThreeText = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeText == null) {
        break missingId;
      }

      id = R.id.s5a;
      TextView itemFourText = ViewBindings.findChildViewById(rootView, id);
      if (itemFourText == null) {
        break missingId;
      }

      id = R.id.s5c;
      TextView itemFiveText = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveText == null) {
        break missingId;
      }

      id = R.id.s5e;
      TextView itemSixText = ViewBindings.findChildViewById(rootView, id);
      if (itemSixText == null) {
        break missingId;
      }

      id = R.id.s5p;
      TextView itemSevenText = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenText == null) {
        break missingId;
      }

      id = R.id.s5s;
      TextView itemEightText = ViewBindings.findChildViewById(rootView, id);
      if (itemEightText == null) {
        break missingId;
      }

      id = R.id.s5t;
      TextView itemNineText = ViewBindings.findChildViewById(rootView, id);
      if (itemNineText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The LinearLayout cast then throws
      // ClassCastException if the root is some other type.
      return new ZscBinding((LinearLayout) rootView, itemOneText, itemTwoText, itemThreeText,
          itemFourText, itemFiveText, itemSixText, itemSevenText, itemEightText, itemNineText);
    }
    // Only the first missing id in lookup order is reported. With s50 present and both s58 and s5t
    // absent, the message names s58, and s5t is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
