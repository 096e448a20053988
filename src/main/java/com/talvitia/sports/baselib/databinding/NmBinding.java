/*
 * Binds an R.layout.nm view tree with a LinearLayout root to ten typed child views covering text
 * entry, a radio group with two options, a spinner, a checkbox, a progress bar and two buttons.
 * Callers either inflate, which builds the tree and forwards it to bind, or call bind on an
 * existing tree. bind finds the children one by one in a set order and throws on the first absent
 * id, so any instance has every field non-null and fixed for its life.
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

public final class NmBinding implements ViewBinding {
  /**
   * The bound root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RadioButton optionFirst;

  @NonNull
  public final RadioButton optionSecond;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Spinner selectSpinner;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Only bind calls this, and only once every view has been found, which is what makes the
   * non-null fields hold.
   */
  private NmBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit,
      @NonNull TextView hintText, @NonNull RadioButton optionFirst,
      @NonNull RadioButton optionSecond, @NonNull RadioGroup optionGroup,
      @NonNull Spinner selectSpinner, @NonNull CheckBox agreeCheckBox,
      @NonNull ProgressBar loadingBar, @NonNull Button confirmButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.hintText = hintText;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionGroup = optionGroup;
    this.selectSpinner = selectSpinner;
    this.agreeCheckBox = agreeCheckBox;
    this.loadingBar = loadingBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching via addView afterwards keeps the
    // inflated root as bind's argument. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.nm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NmBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Setting id before each search lets the code after the block report the failing child: with
      // R.id.a, R.id.f, R.id.i and R.id.o found but R.id.v missing, id still equals R.id.v at the
      // break and the remaining ids are skipped.
      id = R.id.a;
      // The result is cast to EditText when assigned, so a wrong-typed view with this id throws
      // ClassCastException instead of taking the break.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.f;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // optionFirst and optionSecond are found from rootView directly, independent of optionGroup.
      id = R.id.i;
      RadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.v;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.w;
      Spinner selectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectSpinner == null) {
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

      // Only reached when no lookup broke out; rootView not being a LinearLayout throws
      // ClassCastException here.
      return new NmBinding((LinearLayout) rootView, inputEdit, hintText, optionFirst, optionSecond,
          optionGroup, selectSpinner, agreeCheckBox, loadingBar, confirmButton, cancelButton);
    }
    // Turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
