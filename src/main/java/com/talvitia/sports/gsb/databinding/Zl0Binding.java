/*
 * Binds the zl0 layout, a LinearLayout root, to eight CheckableTextView options held in the public
 * final fields option1 to option8. Both inflate overloads end in bind. It resolves the ids lo3,
 * lo4, lo5, loc, lod, loh, lok and lor in that order, one per option, and throws a
 * NullPointerException naming the first id that has no view. A returned instance therefore has all
 * eight options present.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.R;

public final class Zl0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each optionN is filled from one id in bind; for example, option4 comes from R.id.loc and
   * option8 from R.id.lor.
   */
  @NonNull
  public final CheckableTextView option1;

  @NonNull
  public final CheckableTextView option2;

  @NonNull
  public final CheckableTextView option3;

  @NonNull
  public final CheckableTextView option4;

  @NonNull
  public final CheckableTextView option5;

  @NonNull
  public final CheckableTextView option6;

  @NonNull
  public final CheckableTextView option7;

  @NonNull
  public final CheckableTextView option8;

  private Zl0Binding(@NonNull LinearLayout rootView, @NonNull CheckableTextView option1,
      @NonNull CheckableTextView option2, @NonNull CheckableTextView option3,
      @NonNull CheckableTextView option4, @NonNull CheckableTextView option5,
      @NonNull CheckableTextView option6, @NonNull CheckableTextView option7,
      @NonNull CheckableTextView option8) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // At inflation the parent only supplies layout params; the root joins it through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.zl0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Worked case: if the tree has views under lo3 and lo4 but none under lo5, the third lookup
      // returns null while id equals R.id.lo5. The break skips the remaining five lookups, and the
      // exception names lo5.
      id = R.id.lo3;
      CheckableTextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.lo4;
      CheckableTextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.lo5;
      CheckableTextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.loc;
      CheckableTextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.lod;
      CheckableTextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.loh;
      CheckableTextView option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.lok;
      CheckableTextView option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.lor;
      CheckableTextView option8 = ViewBindings.findChildViewById(rootView, id);
      if (option8 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Each option must also be a
      // CheckableTextView, since the generic lookup result is cast to that type when it is
      // assigned.
      return new Zl0Binding((LinearLayout) rootView, option1, option2, option3, option4, option5,
          option6, option7, option8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
