/*
 * Binds the R.layout.z8c layout, a LinearLayout root holding a title TextView, two
 * OptionPickerView instances and a confirm TextView. inflate builds the view tree and hands it to
 * bind, which resolves the four ids in order and returns a complete binding or throws a
 * NullPointerException naming the first id that found no view.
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

public final class DualOptionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OptionPickerView firstPicker;

  @NonNull
  public final OptionPickerView secondPicker;

  @NonNull
  public final TextView confirmText;

  private DualOptionPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull OptionPickerView firstPicker, @NonNull OptionPickerView secondPicker,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets its layout params; attaching is done
   * by addView, so a null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static DualOptionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualOptionPickerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw after the block reports the id that came back null.
    // Example: titleText and firstPicker are found but R.id.saa is absent, so the break leaves id
    // equal to R.id.saa.
    int id;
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
      id = R.id.sae;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }
      // The LinearLayout cast happens only after all four views are found, so a root that is some
      // other ViewGroup type fails here with ClassCastException instead of with a missing-view
      // error.
      return new DualOptionPickerBinding((LinearLayout) rootView, titleText, firstPicker, secondPicker,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
