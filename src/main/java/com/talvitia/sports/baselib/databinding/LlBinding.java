/*
 * Maps the ll layout onto typed references for ten required views under a LinearLayout root.
 * inflate produces the view tree and forwards its root to bind. bind resolves each id in order and
 * builds the binding through the private constructor, or throws at the first id with no view.
 * Callers then use the public fields for the views and getRoot for the root.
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

public final class LlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private LlBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView textView,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull Spinner spinner, @NonNull CheckBox checkBox,
      @NonNull ProgressBar progressBar, @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root's layout
    // attributes from the XML have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent,
    // which is what bind expects; addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlBinding bind(@NonNull View rootView) {
    // Always equals the id most recently looked up, which the code after the block relies on to
    // report the failure.
    int id;
    // Each break jumps past the return to the throw below. Example: if R.id.a through R.id.o
    // resolve and R.id.v gives null, id keeps R.id.v and nothing after it is checked.
    missingId: {
      id = R.id.a;
      // A view found with the id but of a different type raises ClassCastException here, not the
      // missing-view exception.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.f;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.i;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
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
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zj;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.zl;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LlBinding((LinearLayout) rootView, editText, textView, firstRadioButton,
          secondRadioButton, radioGroup, spinner, checkBox, progressBar, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for a missing view; the text ends with the resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
