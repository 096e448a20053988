/*
 * Binds the zt0 layout, whose root is a RelativeLayout holding a Selector at id lua and a
 * SelectorView at id lue. Both inflate overloads build the tree and call bind. bind resolves lua
 * before lue and throws NullPointerException naming the first id that is absent. Unlike the
 * LinearLayout-rooted bindings nearby, getRoot here returns a RelativeLayout.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.gsb.R;

public final class Zt0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Selector selector;

  @NonNull
  public final SelectorView selectorView;

  private Zt0Binding(@NonNull RelativeLayout rootView, @NonNull Selector selector,
      @NonNull SelectorView selectorView) {
    this.rootView = rootView;
    this.selector = selector;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zt0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zt0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater compute layout parameters for it, while the inflated
    // root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.zt0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zt0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view found at lua is not a Selector, this assignment throws ClassCastException; the
      // same holds for lue below.
      id = R.id.lua;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.lue;
      SelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      return new Zt0Binding((RelativeLayout) rootView, selector, selectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
