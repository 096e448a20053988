/*
 * Binds R.layout.qf, a RelativeLayout root holding two images and one text label, into one object
 * whose fields reach those children without further lookups. The inflate overloads build the tree
 * and pass it to bind. bind requires all three children and throws if any is absent.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class QfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondImage;

  private QfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull TextView label, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.label = label;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are tried in the order ri, rw, rz. When one is missing, the views after it are never
      // searched, so the exception reports only the first missing view.
      id = R.id.ri;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.rw;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.rz;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found, so a root of another
      // type throws a ClassCastException at this point.
      return new QfBinding((RelativeLayout) rootView, firstImage, label, secondImage);
    }
    // getResourceName gives the full package:id/name form, so the message identifies the view even
    // when several modules share short id names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
