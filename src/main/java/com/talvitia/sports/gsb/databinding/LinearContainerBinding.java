/*
 * Binds a layout whose LinearLayout root holds one required child LinearLayout with id ssd.
 * inflate builds the tree from the layout resource, and bind finds that child and returns the
 * binding, or throws if it is absent.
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

import com.talvitia.sports.gsb.R;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private LinearContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the looked-up id so the code after the block can name it when the child is missing.
    missingId: {
      id = R.id.ssd;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new LinearContainerBinding((LinearLayout) rootView, container);
    }
    // getResourceName gives the full package:type/entry name of ssd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
