/*
 * Binds the layout R.layout.pi: the inflate methods create its tree, and bind looks up four
 * required TextView children by ID. It returns a binding holding them with the LinearLayout root,
 * or throws a NullPointerException that names the first ID not found.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class PiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  private PiBinding(@NonNull LinearLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.pi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; a break leaves it pointing at the missing view, whose
    // resource name the exception then reports.
    int id;
    missingId: {
      id = R.id.j8;
      TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.j8);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.jp;
      TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.jp);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.js;
      TextView textThird = ViewBindings.findChildViewById(rootView, R.id.js);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.jt;
      TextView textFourth = ViewBindings.findChildViewById(rootView, R.id.jt);
      if (textFourth == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all four lookups succeed and
      // throws ClassCastException for any other type.
      return new PiBinding((LinearLayout) rootView, textFirst, textSecond, textThird, textFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
