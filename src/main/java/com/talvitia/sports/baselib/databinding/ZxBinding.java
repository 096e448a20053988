/*
 * Inflates or wraps the zx layout under a LinearLayout root and exposes ten child controls as
 * final fields. These are an edit field, a label, two radio buttons, a radio group, a spinner, a
 * check box, a progress bar and two buttons. It resolves the same ids in the same order as
 * ZvBinding and differs only in the layout it inflates. bind finds every control before it calls
 * the private constructor. On the first failed lookup it throws a NullPointerException naming that
 * id, and it leaves no partial binding.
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

public final class ZxBinding implements ViewBinding {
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
   * Reached only through bind, so every field is non-null once construction finishes.
   */
  private ZxBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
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
  public static ZxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attach, which leaves the root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params here; the explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere inside jumps straight to the error path after the block, skipping the
    // return.
    missingId: {
      id = R.id.a;
      // Returns null when no descendant of rootView has the id, or when rootView has no children
      // to search.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.f;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The two radio buttons and the radio group are each fetched by their own id; none is read
      // through another.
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

      // With a missing check box, the block exits here and the progress bar and buttons are never
      // looked up.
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

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ZxBinding((LinearLayout) rootView, inputField, label, firstRadio, secondRadio, radioGroup, spinner, checkBox, progressBar, confirmButton, cancelButton);
    }
    // The message uses the id of the lookup that just failed, turned into its resource name, for
    // example the name of R.id.zj when the confirm button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
