/*
 * Holds typed references to the views of R.layout.nq: a LinearLayout root and ten child widgets,
 * looked up under the same IDs and in the same order as the np binding. inflate creates the tree
 * and passes its root to bind, while bind alone serves a root that already exists. Every child
 * must be found before the constructor runs, so a built instance always has all fields set. A
 * lookup failure stops at the first absent ID and throws.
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
 * ViewBinding for {@code R.layout.nq}.
 */
public final class NqBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type matches the LinearLayout cast that bind applies to the root it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and filled only from lookups that bind has verified are non-null.
   */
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
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Callers cannot reach this constructor, so no path hands it a null view.
   */
  private NqBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView textView, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull Spinner spinner, @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar,
      @NonNull Button confirmButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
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
   * This overload passes no parent, so the root's layout_ attributes go unresolved and the new
   * tree stays detached.
   */
  @NonNull
  public static NqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root. A
    // non-null parent still supplies suitable LayoutParams.
    View root = inflater.inflate(R.layout.nq, parent, false);
    if (attachToParent) {
      // This is a separate add after inflation, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The labeled block gives every null check one common exit. A break skips the return and
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.a;
      // The lookup covers the descendants of rootView but not rootView itself, and yields null
      // when the ID is absent from that subtree.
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
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.zl;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Runs only once every lookup has returned non-null. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new NqBinding((LinearLayout) rootView, editText, textView, firstRadioButton,
          secondRadioButton, radioGroup, spinner, checkBox, progressBar, confirmButton,
          cancelButton);
    }
    // Because lookups run top to bottom, id holds the earliest missing one. With R.id.i and R.id.w
    // both absent, for instance, R.id.i is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the bare integer, goes into the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
