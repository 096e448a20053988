/*
 * Binds the zsb layout, a FrameLayout root with six required TextView descendants, into one object
 * with a final field for each. The inflate overloads inflate the layout and pass its root to bind.
 * bind searches for the ids in order, throws on the first one missing, and casts the root only
 * after all six are found. No field aliases the root, so it is reached only through getRoot.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZsbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final TextView tabFourText;

  @NonNull
  public final TextView tabFiveText;

  @NonNull
  public final TextView tabSixText;

  private ZsbBinding(@NonNull FrameLayout rootView, @NonNull TextView tabOneText,
      @NonNull TextView tabTwoText, @NonNull TextView tabThreeText, @NonNull TextView tabFourText,
      @NonNull TextView tabFiveText, @NonNull TextView tabSixText) {
    this.rootView = rootView;
    this.tabOneText = tabOneText;
    this.tabTwoText = tabTwoText;
    this.tabThreeText = tabThreeText;
    this.tabFourText = tabFourText;
    this.tabFiveText = tabFiveText;
    this.tabSixText = tabSixText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params, since attachment is handled by the check
    // below.
    View root = inflater.inflate(R.layout.zsb, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsbBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById returns null. The first lookup then fails,
    // and the message names lo1 even though the root type is the real cause.
    missingId: {
      id = R.id.lo1;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.lob;
      TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = R.id.loj;
      TextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeText == null) {
        break missingId;
      }

      id = R.id.lol;
      TextView tabFourText = ViewBindings.findChildViewById(rootView, id);
      if (tabFourText == null) {
        break missingId;
      }

      id = R.id.loq;
      TextView tabFiveText = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveText == null) {
        break missingId;
      }

      id = R.id.s4u;
      TextView tabSixText = ViewBindings.findChildViewById(rootView, id);
      if (tabSixText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all six lookups succeed, so a wrong root type
      // shows up as ClassCastException here and not earlier.
      return new ZsbBinding((FrameLayout) rootView, tabOneText, tabTwoText, tabThreeText,
          tabFourText, tabFiveText, tabSixText);
    }
    // id holds the value from the lookup that returned null. For example, if lo1 through loq are
    // present but s4u is not, the message names s4u.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
