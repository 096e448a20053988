/*
 * Binds layout R.layout.z8g, a LinearLayout holding two TextViews found by ids s22 and s2o, into
 * final fields. inflate delegates to bind, which throws naming the first id that was not found.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.z8g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failing lookup. Example: s22 is found but s2o is not, so the
    // message names R.id.s2o.
    missingId: {
      id = R.id.s22;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.s2o;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found.
      return new TextPairBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
