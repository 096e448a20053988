/*
 * Binds the lw layout, whose root is itself a SelectorTextView and which has no child lookups. The
 * root is exposed both through getRoot and through the selectorText field, and both hold the same
 * object.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.SelectorTextView;

public final class LwBinding implements ViewBinding {
  @NonNull
  private final SelectorTextView rootView;

  @NonNull
  public final SelectorTextView selectorText;

  /**
   * rootView and selectorText receive the same reference from bind.
   */
  private LwBinding(@NonNull SelectorTextView rootView, @NonNull SelectorTextView selectorText) {
    this.rootView = rootView;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public SelectorTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the root view itself is returned; it is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwBinding bind(@NonNull View rootView) {
    // Checked explicitly here, since no child lookup would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this binding; the cast throws ClassCastException if it is not a
    // SelectorTextView.
    SelectorTextView selectorText = (SelectorTextView) rootView;

    return new LwBinding((SelectorTextView) rootView, selectorText);
  }
}
