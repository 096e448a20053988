/*
 * Binds the zsw layout: a LinearLayout root with three TextViews found under ids ft, l7l and squ.
 * Either inflate overload produces the tree and calls bind, and bind can also wrap a tree that is
 * already inflated. The resulting instance exposes the three text views as final fields.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ZswBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout unattached and without parent layout parameters; adding the root to a
    // container is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zsw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZswBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ft, then l7l, then squ, and a null result exits the block early with id keeping
    // the value that failed. For example, if ft and l7l are present but squ is absent, the error
    // names squ.
    missingId: {
      id = R.id.ft;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.l7l;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.squ;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is some other view type.
      return new ZswBinding((LinearLayout) rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
