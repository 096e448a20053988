/*
 * Binds the zle layout, a LinearLayout root with three CheckableTextView children, to three final
 * fields. inflate builds the tree and hands it to bind, which looks up lm4, loo and lou in that
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * missing ID.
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

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.R;

public final class ZleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView firstItem;

  @NonNull
  public final CheckableTextView secondItem;

  @NonNull
  public final CheckableTextView thirdItem;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private ZleBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView firstItem,
      @NonNull CheckableTextView secondItem, @NonNull CheckableTextView thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent sets the root's layout parameters; the root is attached only by the addView below.
    View root = inflater.inflate(R.layout.zle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that view's ID; with loo and lou both absent the
    // message names loo.
    missingId: {
      id = R.id.lm4;
      CheckableTextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.loo;
      CheckableTextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.lou;
      CheckableTextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ZleBinding((LinearLayout) rootView, firstItem, secondItem, thirdItem);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
