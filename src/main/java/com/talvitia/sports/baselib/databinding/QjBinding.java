/*
 * Binds R.layout.qj, a LinearLayout form holding an input field, a hint text, a radio group with
 * two radio buttons, a spinner, a check box, a progress bar and two buttons. The inflate overloads
 * build the tree and pass it to bind, which resolves all ten children by id in a fixed order. The
 * result is a binding whose fields can be used without null checks. If any child is missing, no
 * binding is returned and the first missing id is reported.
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

public final class QjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final Spinner spinner;

  /**
   * The parameter order here differs from the order in which bind finds the views. Arguments are
   * matched by position, so any change to this list must be mirrored in the constructor call at
   * the end of bind.
   */
  private QjBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull CheckBox checkBox, @NonNull Button confirmButton, @NonNull TextView hintText,
      @NonNull EditText inputEdit, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.inputEdit = inputEdit;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the parent's layout
    // parameters. Attachment happens only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order a, f, i, o, v, w, z2, zb, zj, zl, with id set before each one.
      // For example, if a, f and i are found but o is not, the break leaves R.id.o in id. The
      // remaining six views are then never searched, and the message names o.
      id = R.id.a;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.f;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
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
      // The radio group and both radio buttons are each searched from the root. The buttons are
      // therefore found regardless of which parent holds them, and the binding does not check that
      // they sit inside the group.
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

      // Arguments follow the constructor's parameter order, not the lookup order. Swapping two
      // views of the same type here, such as the two buttons or the two radio buttons, would still
      // compile but would bind the wrong views.
      return new QjBinding((LinearLayout) rootView, cancelButton, checkBox, confirmButton, hintText,
          inputEdit, progressBar, radioGroup, radioFirst, radioSecond, spinner);
    }
    // getResourceName turns the stored id into its package:id/name form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
