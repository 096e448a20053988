/*
 * Binds a layout with a LinearLayout root to typed references of its ten children: an EditText, a
 * TextView, two RadioButtons, a RadioGroup, a Spinner, a CheckBox, a ProgressBar and two Buttons.
 * Both inflate methods create the view tree and pass it to bind. bind resolves each child by id
 * and builds a binding whose fields never change, or throws naming the first child it could not
 * find.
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
 * Instances come only from bind, since the constructor is private and all fields are final.
 */
public final class LaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Reached only after bind has found every child, so each argument on that path is non-null.
   */
  private LaBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
      @NonNull TextView messageText, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioGroup optionGroup,
      @NonNull Spinner categorySpinner, @NonNull CheckBox agreeCheckBox,
      @NonNull ProgressBar loadingBar, @NonNull Button confirmButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.messageText = messageText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.categorySpinner = categorySpinner;
    this.agreeCheckBox = agreeCheckBox;
    this.loadingBar = loadingBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so it carries no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.la, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the successful path casts it to one.
   */
  @NonNull
  public static LaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the
    // message below. Lookups follow a fixed order, so with several children absent only the first
    // is named.
    missingId: {
      id = R.id.a;
      // The generic lookup casts to EditText; a view with this id but another class throws
      // ClassCastException instead of counting as missing.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.f;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.i;
      RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.v;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.w;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.z2;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.zb;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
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

      return new LaBinding((LinearLayout) rootView, inputField, messageText, optionOne, optionTwo,
          optionGroup, categorySpinner, agreeCheckBox, loadingBar, confirmButton, cancelButton);
    }
    // Runs only after a break, and converts the stored numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with that resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
