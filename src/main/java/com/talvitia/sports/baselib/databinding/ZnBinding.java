/*
 * Binds the zn layout, a LinearLayout root with three required children: a StickyExpandListview, a
 * PlaceholderView and a CommonTitleBar. Each inflate overload inflates the layout and passes the
 * root to bind. bind looks the children up by id in the order l6, l9, lf, then either constructs
 * the binding or throws naming the first id not found.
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
import com.talvitia.sports.baselib.widget.StickyExpandListview;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.CommonTitleBar;

public final class ZnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyExpandListview listView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final CommonTitleBar titleBar;

  private ZnBinding(@NonNull LinearLayout rootView, @NonNull StickyExpandListview listView,
      @NonNull PlaceholderView placeholderView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.placeholderView = placeholderView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attach set to false lets the root take parent's layout params. The
    // explicit addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.zn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.l6;
      StickyExpandListview listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any view that is not a LinearLayout.
      return new ZnBinding((LinearLayout) rootView, listView, placeholderView, titleBar);
    }
    // If, say, l6 and l9 are found but lf is not, id is R.id.lf here. getResourceName turns it
    // into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
