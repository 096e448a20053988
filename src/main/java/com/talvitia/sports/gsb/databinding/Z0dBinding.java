/*
 * Binds the z0d layout, whose only required child is a TableLayout found in bind. Both inflate
 * overloads build the view tree and delegate to bind, which returns the binding or throws.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class Z0dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout statsTable;

  private Z0dBinding(@NonNull LinearLayout rootView, @NonNull TableLayout statsTable) {
    this.rootView = rootView;
    this.statsTable = statsTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z0dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z0dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z0d, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here and
    // not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z0dBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block. The one null check throws at once with the
    // id's resource name in the message.
    int id = R.id.sk4;
    TableLayout statsTable = ViewBindings.findChildViewById(rootView, id);
    if (statsTable == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a root of a different type throws ClassCastException
    // even when the table was found.
    return new Z0dBinding((LinearLayout) rootView, statsTable);
  }
}
