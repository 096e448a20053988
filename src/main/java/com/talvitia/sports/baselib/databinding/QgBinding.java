/*
 * Binds R.layout.qg, whose LinearLayout root holds a SelectorTextView and an arrow ImageView. bind
 * looks up those two children by id and fills contentLayout with the root itself. As a result,
 * getRoot and contentLayout return the same object.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.SelectorTextView;

public final class QgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectorTextView selectorText;

  private QgBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout contentLayout, @NonNull SelectorTextView selectorText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately keeps the parent's
    // layout parameters on the root. addView dereferences parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If eo is missing, mm is never searched, and the exception message names eo.
      id = R.id.eo;
      // The generic lookup casts the found view to SelectorTextView. A view of another class under
      // this id therefore causes a ClassCastException rather than a null result.
      SelectorTextView selectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      id = R.id.mm;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Cast instead of looked up, because the content layout is the root view itself.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new QgBinding((LinearLayout) rootView, arrowIcon, contentLayout, selectorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
