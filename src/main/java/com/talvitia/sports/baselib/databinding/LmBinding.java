/*
 * Holds typed references to the views of the R.layout.lm layout: a LinearLayout root plus ten
 * required descendants. inflate inflates the layout and passes its root to bind, and bind can also
 * be called directly on a view inflated elsewhere. bind looks the descendants up by id in a fixed
 * order and constructs the object only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. The fields are final and set once, so an instance keeps pointing at the same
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

public final class LmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton optionFirst;

  @NonNull
  public final RadioButton optionSecond;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LmBinding(@NonNull LinearLayout rootView, @NonNull EditText input, @NonNull TextView title,
      @NonNull RadioButton optionFirst, @NonNull RadioButton optionSecond,
      @NonNull RadioGroup optionGroup, @NonNull Spinner spinner, @NonNull CheckBox agreeCheckBox,
      @NonNull ProgressBar progressBar, @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.input = input;
    this.title = title;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionGroup = optionGroup;
    this.spinner = spinner;
    this.agreeCheckBox = agreeCheckBox;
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
  public static LmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater build the root's layout params from
    // parent, yet still return the root itself; attaching is then done by hand. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.a;
      // findChildViewById returns null when no descendant of rootView has this id. The result is
      // cast to the local variable's type, so a view of another class under this id throws
      // ClassCastException instead.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.f;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.z2;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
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

      return new LmBinding((LinearLayout) rootView, input, title, optionFirst, optionSecond,
          optionGroup, spinner, agreeCheckBox, progressBar, confirmButton, cancelButton);
    }
    // id still holds the last id tried. If R.id.a and R.id.f are found but R.id.i is not, the
    // message ends with the package:type/entry name of R.id.i.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
