/*
 * Wraps layout zj7, whose RelativeLayout root contains one included layout with id lu0. bind finds
 * that view, binds it through ZjnBinding.bind and keeps the result, so callers reach the nested
 * views through includedBinding. The inflate overloads inflate the layout and defer to bind.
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

import com.talvitia.sports.gsb.R;

public final class Zj7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZjnBinding includedBinding;

  private Zj7Binding(@NonNull RelativeLayout rootView, @NonNull ZjnBinding includedBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zj7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zj7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zj7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zj7Binding bind(@NonNull View rootView) {
    int id = R.id.lu0;
    View includedBinding = ViewBindings.findChildViewById(rootView, id);
    // The include is checked before ZjnBinding.bind, so a missing lu0 is reported here by its own
    // id. Exceptions from inside ZjnBinding.bind propagate unchanged.
    if (includedBinding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    ZjnBinding binding_includedBinding = ZjnBinding.bind(includedBinding);
    // The root is cast without a check, so a root other than a RelativeLayout throws
    // ClassCastException.
    return new Zj7Binding((RelativeLayout) rootView, binding_includedBinding);
  }
}
