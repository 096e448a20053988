/*
 * Gives typed access to a view tree whose root is a LinearLayout holding an ImageView, a
 * MultTextView and a TextView. Both inflate overloads build the tree from a layout resource and
 * pass its root to bind. bind looks up the three children by id in a fixed order and either
 * returns a binding or throws an exception that names the first id it could not find.
 */
package com.talvitia.sports.gsb.databinding;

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

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MultTextView multTextView;

  @NonNull
  public final TextView textView;

  private IconTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MultTextView multTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.multTextView = multTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so that layout params can be resolved against it, but the
   * view is never attached there. Attaching is done by addView afterwards, so attachToParent set
   * to true needs a non-null parent.
   */
  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.s24;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.s2c;
      MultTextView multTextView = ViewBindings.findChildViewById(rootView, id);
      if (multTextView == null) {
        break missingId;
      }

      id = R.id.zlz;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Each child is checked for null before this point, so the only failure left here is the
      // cast: a root that is not a LinearLayout throws ClassCastException.
      return new IconTextItemBinding((LinearLayout) rootView, imageView, multTextView, textView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message. If
    // the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
