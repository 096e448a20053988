/*
 * Binds the layout R.layout.pn: bind requires one TableList child found by R.id.bn and pairs it
 * with the LinearLayout root, throwing a NullPointerException naming that ID if it is absent.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.TableList;

public final class PnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableList tableList;

  private PnBinding(@NonNull LinearLayout rootView, @NonNull TableList tableList) {
    this.rootView = rootView;
    this.tableList = tableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The addView below, not the inflater, attaches the root, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bn;
      TableList tableList = ViewBindings.findChildViewById(rootView, R.id.bn);
      if (tableList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // lookup has passed.
      return new PnBinding((LinearLayout) rootView, tableList);
    }
    // With a single lookup, id can only be R.id.bn here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
