/*
 * Binds the layout nf, a LinearLayout root holding a text view and an image view, to the text and
 * icon fields. inflate creates and optionally attaches the tree, and bind checks both IDs before
 * building the binding.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class TextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  private TextIconBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent lends its layout parameters to the root; attaching waits until after
    // inflation so bind always receives the new root, not the parent.
    View root = inflater.inflate(R.layout.nf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text is looked up first, so if both views are absent the error names the text's ID.
      id = R.id.u8;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.x9;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when both lookups found views, so text and icon are never null in a returned
      // binding.
      return new TextIconBinding((LinearLayout) rootView, text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
