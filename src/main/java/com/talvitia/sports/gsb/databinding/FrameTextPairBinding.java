/*
 * Wraps the R.layout.z8f layout, a LinearLayout root with a FrameLayout container and two
 * TextViews, in a binding with final public fields. The inflate overloads create the tree and
 * delegate to bind, which checks the three ids in order and throws on the first absent one, so
 * callers can use every field without null checks.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class FrameTextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private FrameTextPairBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attach is false lets the inflater build the root's layout params from
   * it; the addView below is what actually attaches the root.
   */
  @NonNull
  public static FrameTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null ends the block with id still set to the failed lookup. For example, if
      // R.id.z50 is absent, the container is found, the break happens with id equal to R.id.z50,
      // and R.id.z5s is never checked.
      id = R.id.say;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.z50;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.z5s;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      // Reached only when all three lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new FrameTextPairBinding((LinearLayout) rootView, container, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
