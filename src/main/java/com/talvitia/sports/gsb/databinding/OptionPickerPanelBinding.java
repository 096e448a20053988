/*
 * Binds layout R.layout.z8h, a LinearLayout root with three TextViews and an OptionPickerView,
 * into final fields. inflate creates the tree and delegates to bind. bind looks up the four
 * children in a fixed order and throws on the first one missing.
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

public final class OptionPickerPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final OptionPickerView optionPicker;

  @NonNull
  public final TextView thirdText;

  private OptionPickerPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull OptionPickerView optionPicker,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.optionPicker = optionPicker;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionPickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionPickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.z8h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionPickerPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failing lookup. Example: lm6, lmx and lmy are found but yj is not,
    // so the message names R.id.yj.
    missingId: {
      id = R.id.lm6;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.lmx;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.lmy;
      // A view with id lmy that is not an OptionPickerView fails here with ClassCastException, not
      // with the missing-view exception.
      OptionPickerView optionPicker = ViewBindings.findChildViewById(rootView, id);
      if (optionPicker == null) {
        break missingId;
      }

      id = R.id.yj;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found.
      return new OptionPickerPanelBinding((LinearLayout) rootView, firstText, secondText, optionPicker,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
