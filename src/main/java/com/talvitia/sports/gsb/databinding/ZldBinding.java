/*
 * Binds the zld layout, whose root is a ScrollView holding seven CheckableTextViewCheckbox views
 * and one TextView, all required and found by ID. inflate builds the tree and hands it to bind,
 * which fills eight public fields or throws a NullPointerException naming the first ID it could
 * not find. Field order, constructor order and lookup order all differ, so the name of each field,
 * not its position, is what ties it to its ID. For example, checkboxOne comes from low and
 * checkboxSeven from z5c.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox;
import com.talvitia.sports.gsb.R;

public final class ZldBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container itself rather than its content.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckableTextViewCheckbox checkboxFive;

  @NonNull
  public final CheckableTextViewCheckbox checkboxFour;

  @NonNull
  public final CheckableTextViewCheckbox checkboxOne;

  @NonNull
  public final CheckableTextViewCheckbox checkboxSeven;

  @NonNull
  public final CheckableTextViewCheckbox checkboxSix;

  @NonNull
  public final CheckableTextViewCheckbox checkboxThree;

  @NonNull
  public final CheckableTextViewCheckbox checkboxTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Eight parameters, seven of them the same type. bind passes them by position, so reordering
   * them here without matching bind would compile and silently swap views.
   */
  private ZldBinding(@NonNull ScrollView rootView,
      @NonNull CheckableTextViewCheckbox checkboxFive,
      @NonNull CheckableTextViewCheckbox checkboxFour,
      @NonNull CheckableTextViewCheckbox checkboxOne,
      @NonNull CheckableTextViewCheckbox checkboxSeven,
      @NonNull CheckableTextViewCheckbox checkboxSix,
      @NonNull CheckableTextViewCheckbox checkboxThree,
      @NonNull CheckableTextViewCheckbox checkboxTwo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkboxFive = checkboxFive;
    this.checkboxFour = checkboxFour;
    this.checkboxOne = checkboxOne;
    this.checkboxSeven = checkboxSeven;
    this.checkboxSix = checkboxSix;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent gives the root its layout parameters while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.zld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run lo6, lo9, low, lox, loy, z54, z5a, z5c. The first null breaks out with id on
    // that ID, so with low and z5c both missing the error names low.
    missingId: {
      id = R.id.lo6;
      CheckableTextViewCheckbox checkboxFive = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFive == null) {
        break missingId;
      }

      id = R.id.lo9;
      CheckableTextViewCheckbox checkboxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFour == null) {
        break missingId;
      }

      id = R.id.low;
      CheckableTextViewCheckbox checkboxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOne == null) {
        break missingId;
      }

      // checkboxThree is checked before checkboxTwo because lox comes before loy in the lookup
      // order.
      id = R.id.lox;
      CheckableTextViewCheckbox checkboxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThree == null) {
        break missingId;
      }

      id = R.id.loy;
      CheckableTextViewCheckbox checkboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.z54;
      CheckableTextViewCheckbox checkboxSix = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSix == null) {
        break missingId;
      }

      id = R.id.z5a;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z5c;
      CheckableTextViewCheckbox checkboxSeven = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeven == null) {
        break missingId;
      }

      // The cast expects a ScrollView root; any other root type throws a ClassCastException here.
      return new ZldBinding((ScrollView) rootView, checkboxFive, checkboxFour, checkboxOne,
          checkboxSeven, checkboxSix, checkboxThree, checkboxTwo, titleText);
    }
    // Names the failing ID by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
