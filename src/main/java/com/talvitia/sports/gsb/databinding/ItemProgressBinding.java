/*
 * Gives typed access to a ConstraintLayout item inflated from R.layout.zpz: three TextViews and a
 * ProgressBar, each found by id below the root. inflate creates the tree and hands it to bind.
 * bind can also be used alone on an existing view from the same layout, in which case nothing is
 * inflated and the children are only collected.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances exist only after bind has found all four children; argument order here
   * matches the field order.
   */
  private ItemProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView progressText, @NonNull TextView secondText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.progressText = progressText;
    this.secondText = secondText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given the parent only for layout params; with attachToParent true, addView
    // is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.zpz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in this order, and the first null one breaks out with id still set to
    // it; for example, if st1 and stm exist but stp does not, the error names stp.
    missingId: {
      id = R.id.st1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.stm;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.stp;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.stq;
      // The result is cast to ProgressBar at this assignment, so a view at stq of an unrelated
      // class throws ClassCastException instead of breaking to the missing-view path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new ItemProgressBinding((ConstraintLayout) rootView, firstText, progressText, secondText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is always one of the four looked-up ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
