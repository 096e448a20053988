/*
 * Binds the zte layout, whose root must be a RelativeLayout holding a SelectorView with id lue.
 * inflate creates the views, optionally attaches them to parent, then calls bind, which finds the
 * SelectorView among the root's descendants and wraps it together with the root.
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

import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.gsb.R;

public final class ZteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectorView selectorView;

  private ZteBinding(@NonNull RelativeLayout rootView, @NonNull SelectorView selectorView) {
    this.rootView = rootView;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; the result is assigned to SelectorView without a type check, so a view of another type
      // under this id fails with ClassCastException.
      SelectorView selectorView = ViewBindings.findChildViewById(rootView, R.id.lue);
      if (selectorView == null) {
        id = R.id.lue;
        break missingId;
      }

      return new ZteBinding((RelativeLayout) rootView, selectorView);
    }
    // The recorded id is turned into its full resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
