/*
 * Wraps a layout whose root is a RelativeLayout and holds five required child views in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on an existing root. bind looks up each child by id in a fixed
 * order and builds the object only when all five are found; otherwise it throws, naming the first
 * id that was absent.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class Z8yBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  private Z8yBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout instead of View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z8yBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z8yBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs; the parent still supplies layout params. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z8y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z8yBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the view that was not found. For
    // example, if the placeholder is found but the RecyclerView is not, id holds R.id.lrw at the
    // break.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lrw;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s44;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.s4c;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z50;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new Z8yBinding((RelativeLayout) rootView, placeholder, recyclerView, headerLayout,
          titleText, emptyText);
    }
    // getResourceName turns the numeric id into its resource name for the message. Only the first
    // missing view is reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
