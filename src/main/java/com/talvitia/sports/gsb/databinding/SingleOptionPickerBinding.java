/*
 * Binds the R.layout.z8d layout, a LinearLayout root holding two label TextViews and one
 * OptionPickerView. inflate creates the view tree, bind checks the three ids in turn and builds
 * the instance, and a missing view stops binding with a NullPointerException that names its
 * resource.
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

public final class SingleOptionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final OptionPickerView picker;

  private SingleOptionPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView startLabel,
      @NonNull TextView endLabel, @NonNull OptionPickerView picker) {
    this.rootView = rootView;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params derived from a
   * parent.
   */
  @NonNull
  public static SingleOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent is non-null whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static SingleOptionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOptionPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, a missing R.id.lmx leaves
    // startLabel found and picker unchecked, and the throw reports R.id.lmx.
    missingId: {
      id = R.id.lm6;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }
      id = R.id.lmx;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }
      id = R.id.lmy;
      OptionPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout and runs only after all three views are
      // found.
      return new SingleOptionPickerBinding((LinearLayout) rootView, startLabel, endLabel, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
