/*
 * Binds the qv layout, a LinearLayout root holding a SelectorTextView and an ImageView. The
 * inflate overloads build the tree and call bind. bind looks up the two children in order and
 * stops at the first absent one with a NullPointerException naming its resource. innerLayout needs
 * no lookup because it is the root itself.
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

public final class QvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectorTextView selectorText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout innerLayout;

  private QvBinding(@NonNull LinearLayout rootView, @NonNull SelectorTextView selectorText,
      @NonNull ImageView badgeIcon, @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.selectorText = selectorText;
    this.badgeIcon = badgeIcon;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.eo;
      // A view found at this id that is not a SelectorTextView fails the implicit cast with
      // ClassCastException instead of producing null.
      SelectorTextView selectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      id = R.id.mm;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // innerLayout and getRoot return the same LinearLayout, so padding or children set through
      // one appear on the other.
      LinearLayout innerLayout = (LinearLayout) rootView;

      return new QvBinding((LinearLayout) rootView, selectorText, badgeIcon, innerLayout);
    }
    // Reached only by a break. If R.id.eo was missing, R.id.mm is never looked up and the message
    // names the eo resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
