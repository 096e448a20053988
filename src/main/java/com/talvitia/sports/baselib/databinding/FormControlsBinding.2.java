/*
 * Wraps the R.layout.qb tree, rooted at a LinearLayout, which holds a text input, a label, two
 * radio buttons with a radio group, a spinner, a check box, a progress bar and two buttons.
 * inflate builds the tree and forwards its root to bind, which resolves each control by id and
 * builds the binding only when every one is present. The binding keeps nothing but final view
 * references and sets no listeners or values, so callers configure the controls through the public
 * fields.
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

/**
 * View binding for a form with input, choice, progress and button controls.
 */
public final class FormControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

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
   * Only bind calls this, once every lookup has returned non-null, so no field is ever null.
   */
  private FormControlsBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit,
      @NonNull TextView label, @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond,
      @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox,
      @NonNull ProgressBar progressBar, @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.label = label;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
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

  /**
   * With no parent, the root gets no layout parameters from its XML layout_ attributes and is left
   * unattached.
   */
  @NonNull
  public static FormControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.qb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block, with id left at the view that was not
    // found; if the spinner is missing, id is R.id.w and getResourceName turns it into the
    // resource's full name for the message.
    missingId: {
      id = R.id.a;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.f;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.i;
      // Both radio buttons are searched from rootView, not from radioGroup, each under its own id.
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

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

      id = R.id.z2;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.zb;
      // A view found under this id that is not a ProgressBar fails here with ClassCastException,
      // because the generic result is cast at this assignment.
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

      // The root is cast directly, so bind on a view whose root is not a LinearLayout throws
      // ClassCastException after all lookups succeed.
      return new FormControlsBinding((LinearLayout) rootView, inputEdit, label, radioFirst, radioSecond,
          radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
    }
    // Reached only through a break; every missing required view leads to a NullPointerException
    // with this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
