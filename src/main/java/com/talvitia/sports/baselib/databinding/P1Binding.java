/*
 * Binds layout p1, whose root is itself a Toolbar, and one AppCompatTextView found inside it.
 * inflate loads R.layout.p1 and hands the root to bind, which casts the root and looks up the text
 * view by ID. If that child is missing, bind throws a NullPointerException.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class P1Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rootView and toolbar receive the same object from bind, so getRoot and the toolbar field refer
   * to one view.
   */
  private P1Binding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static P1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static P1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is the root itself, which findChildViewById would never match, so it is taken
      // by a cast. If the root is not a Toolbar, this throws ClassCastException before id is
      // assigned.
      Toolbar toolbar = (Toolbar) rootView;
      id = R.id.yj;
      // This is the only ID looked up. If it is missing, the break below leads to the error path.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new P1Binding((Toolbar) rootView, toolbar, titleText);
    }
    // The resource name of the missing ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
