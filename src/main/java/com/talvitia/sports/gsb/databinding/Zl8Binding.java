/*
 * Binds the zl8 layout, a LinearLayout root that holds three CheckableTextView children found by
 * ID. Both inflate overloads end in bind, which fills the three public fields or throws a
 * NullPointerException naming the first ID it could not find, so a returned binding is always
 * fully populated.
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

public final class Zl8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView firstOption;

  @NonNull
  public final CheckableTextView secondOption;

  @NonNull
  public final CheckableTextView thirdOption;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private Zl8Binding(@NonNull LinearLayout rootView, @NonNull CheckableTextView firstOption,
      @NonNull CheckableTextView secondOption, @NonNull CheckableTextView thirdOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout parameters here; the root is attached by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.zl8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl8Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on that view's ID, which the lines after the block
    // report. Lookups run lo0, loe, los, so with both loe and los missing the message names loe.
    missingId: {
      id = R.id.lo0;
      CheckableTextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.loe;
      CheckableTextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.los;
      CheckableTextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new Zl8Binding((LinearLayout) rootView, firstOption, secondOption, thirdOption);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
