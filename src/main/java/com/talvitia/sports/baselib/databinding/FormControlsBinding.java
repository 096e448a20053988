/*
 * Binds the layout nb to one final field per view: a LinearLayout root holding a text field, a
 * label, two radio buttons and their group, a spinner, a checkbox, a progress bar and two buttons.
 * inflate creates the tree and delegates to bind. bind resolves the ten views one by one in a
 * fixed order and stops at the first absent ID, so a binding either has every field set or is
 * never created.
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

public final class FormControlsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ten public fields beside it are final and never null once bind
   * succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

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
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private FormControlsBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView label, @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond,
      @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox,
      @NonNull ProgressBar progressBar, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below; the
    // one-argument inflate passes a null parent and false, so its view stays detached.
    View root = inflater.inflate(R.layout.nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormControlsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID the error names. For example, if the edit text is found but
    // the label is absent, id is R.id.f when the break runs, so the message carries that
    // resource's name even if later views are also missing.
    missingId: {
      id = R.id.a;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.f;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.i;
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
      // The group is resolved on its own; the two radio buttons above are found directly from the
      // root, not through the group.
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
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zj;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.zl;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new FormControlsBinding((LinearLayout) rootView, editText, label, radioFirst, radioSecond,
          radioGroup, spinner, checkBox, progressBar, primaryButton, secondaryButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure surfaces as a NullPointerException rather than a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
