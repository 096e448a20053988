/*
 * Binds an R.layout.nl view tree, rooted at a LinearLayout, to ten typed child views, among them
 * text input, two radio buttons and their group, a spinner, a checkbox, a progress bar and two
 * buttons. inflate creates the tree and passes it to bind, which can also be called directly on a
 * tree built elsewhere. bind resolves each id in a fixed order and throws naming the first one it
 * cannot find, so a returned binding always has all ten fields set.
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

public final class NlBinding implements ViewBinding {
  /**
   * Root handed to bind, kept as a LinearLayout and returned by getRoot.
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
   * Private, so the only way to get an instance is through bind after all ten views are found.
   */
  private NlBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit,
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
  public static NlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView is used instead of the inflater's attach flag so the inflated root, not parent, is
    // what bind receives; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.nl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NlBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // id always holds the id being searched, so when a lookup fails and breaks out, it
      // identifies that child; for example if R.id.a and R.id.f resolve but R.id.i does not, the
      // error names R.id.i and nothing after it is searched.
      id = R.id.a;
      // The assignment casts to EditText, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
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
      // Both radio buttons are searched from the root, not through optionGroup, so each needs only
      // to be somewhere under rootView.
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

      // Reached only after every lookup succeeds; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new NlBinding((LinearLayout) rootView, inputEdit, hintText, optionFirst, optionSecond,
          optionGroup, selectSpinner, agreeCheckBox, loadingBar, confirmButton, cancelButton);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
