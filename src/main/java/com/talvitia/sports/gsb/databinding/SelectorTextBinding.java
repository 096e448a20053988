/*
 * Binds the R.layout.zpe view, whose root is a SelectorTextView with no other referenced children;
 * inflate hands the inflated view to bind, which checks for null and casts it.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitia.sports.common.widget.SelectorTextView;
import com.talvitia.sports.gsb.R;

public final class SelectorTextBinding implements ViewBinding {
  @NonNull
  private final SelectorTextView rootView;

  private SelectorTextBinding(@NonNull SelectorTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectorTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only provides layout params; attaching waits for the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zpe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SelectorTextView throws ClassCastException.
    return new SelectorTextBinding((SelectorTextView) rootView);
  }
}
