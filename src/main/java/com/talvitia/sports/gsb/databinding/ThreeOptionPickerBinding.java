/*
 * Gives typed access to the R.layout.z85 tree: a LinearLayout root with a title text, three
 * OptionPickerView instances and a footer text. The inflate overloads build the tree and delegate
 * to bind. bind finds the five children by ID in order and either builds the binding from all of
 * them or throws a NullPointerException naming the first ID not found.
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

import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.gsb.R;

public final class ThreeOptionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The three pickers share a type and differ only by ID: R.id.sa4, R.id.saa and R.id.sac map to
   * first, second and third, in that order.
   */
  @NonNull
  public final OptionPickerView firstPicker;

  @NonNull
  public final OptionPickerView secondPicker;

  @NonNull
  public final OptionPickerView thirdPicker;

  @NonNull
  public final TextView footerText;

  private ThreeOptionPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull OptionPickerView firstPicker, @NonNull OptionPickerView secondPicker,
      @NonNull OptionPickerView thirdPicker, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeOptionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is forced to false, leaving attachment to the addView below. That call runs
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.z85, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeOptionPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Each step writes id before searching, so after a break it names the view that failed. If
    // only the third picker is absent, the message reports R.id.sac.
    missingId: {
      id = R.id.sa0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sa4;
      OptionPickerView firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.saa;
      OptionPickerView secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.sac;
      OptionPickerView thirdPicker = ViewBindings.findChildViewById(rootView, id);
      if (thirdPicker == null) {
        break missingId;
      }

      id = R.id.sae;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ThreeOptionPickerBinding((LinearLayout) rootView, titleText, firstPicker, secondPicker,
          thirdPicker, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
