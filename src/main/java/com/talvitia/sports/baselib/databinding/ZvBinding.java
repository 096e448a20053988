/*
 * Inflates or wraps the zv layout under a LinearLayout root and exposes ten child controls as
 * final fields. These are an edit field, a label, two radio buttons, a radio group, a spinner, a
 * check box, a progress bar and two buttons. inflate builds the view tree and hands it to bind,
 * which resolves each control by id in field order and constructs the binding only once all ten
 * are found. If a lookup fails, bind throws a NullPointerException carrying the resource name of
 * the first missing id. The binding keeps only these references and adds no behaviour to the
 * views.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class ZvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ZvBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
      @NonNull TextView label, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox,
      @NonNull ProgressBar progressBar, @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.label = label;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the layout params from
    // parent while letting attachToParent decide; attaching with a null parent is not supported.
    View root = inflater.inflate(R.layout.zv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as one failure exit: each break skips every remaining lookup and the
    // constructor call.
    missingId: {
      id = R.id.a;
      // findChildViewById returns null when rootView is not a ViewGroup or when no descendant
      // carries the id.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.f;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.i;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The radio group is looked up on its own by id, like every other field, whatever its place
      // in the tree.
      id = R.id.v;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.w;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The lookups keep this order, so if both the check box and the cancel button are missing,
      // the message names R.id.z2.
      id = R.id.z2;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.zb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zj;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.zl;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root cast raises ClassCastException, not the null-pointer path, if the view is not a
      // LinearLayout.
      return new ZvBinding((LinearLayout) rootView, inputField, label, firstRadio, secondRadio, radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
    }
    // Here id equals the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
